/*
 * Only play_name is stored here; each underscore getter returns its inherited counterpart, so
 * values set through the base setters are seen under both spellings.
 */
package com.dravafen.bean.game;

import com.dravafen.game.struct.GamePlay_Info;

/**
 * 风控用的玩法信息：GamePlay_Info 加玩法名称，以下划线命名读取同一组字段
 */
public class GamePlayInfo extends GamePlay_Info {

	private String play_name;	//玩法名称

	public String getPlay_name() {
		return play_name;
	}

	public void setPlay_name(String play_name) {
		this.play_name = play_name;
	}

	public int getPlay_id() {
		return getPlayId();
	}

	public String getPlay_type() {
		return getPlayType();
	}

	public int getBet_no_num() {
		return getBetNoNum();
	}

	public int getBet_min_no() {
		return getBetMinNo();
	}

	public int getBet_max_no() {
		return getBetMaxNo();
	}
}
