/*
 * Plain holder for a game's draw range and the count of basic numbers drawn; the risk-control
 * calls receive it together with the play map and the transfer map.
 */
package com.dravafen.bean.game;

/**
 * 游戏开奖信息
 */
public class GameInfo {

	private int open_min_no;	//开奖号码最小
	private int open_max_no;	//开奖号码最大
	private int open_basic_num;	//开奖基本号码个数

	public int getOpen_min_no() {
		return open_min_no;
	}

	public void setOpen_min_no(int open_min_no) {
		this.open_min_no = open_min_no;
	}

	public int getOpen_max_no() {
		return open_max_no;
	}

	public void setOpen_max_no(int open_max_no) {
		this.open_max_no = open_max_no;
	}

	public int getOpen_basic_num() {
		return open_basic_num;
	}

	public void setOpen_basic_num(int open_basic_num) {
		this.open_basic_num = open_basic_num;
	}
}
