/*
 * DetachTicket fills a list of these, one per ## block in the tests, and TransferIndexToRiskBalls
 * turns each stored index back into balls.
 */
package com.dravafen.fsclient.protocols.struct;

import java.util.List;

/**
 * 风控注单：玩法及其风控索引
 */
public class StakeInfo {

	private int play_id;	//玩法id
	private List<Integer> idx;	//风控索引

	public int getPlay_id() {
		return play_id;
	}

	public void setPlay_id(int play_id) {
		this.play_id = play_id;
	}

	public List<Integer> getIdx() {
		return idx;
	}

	public void setIdx(List<Integer> idx) {
		this.idx = idx;
	}
}
