/*
 * Maps a game-type code string to a new bet-handling object (GameImpl) or risk-control object
 * (BaseRiskControl), returning null for any code it does not list. The factory itself is created
 * lazily in getGameFactory.
 */
package com.dravafen.game;

import com.dravafen.riskcontrol.BaseRiskControl;
import com.dravafen.riskcontrol.DetachTicketTypeD;
import com.dravafen.riskcontrol.DetachTicketTypeS;

/**
 * 创建游戏对象的工厂
 */
public class GameFactory {
	private static GameFactory gameFactory = null;

	/**
	 * 构造函数
	 */
	private GameFactory() {

	}

	/**
	 * 获取对象
	 * 
	 * @return GameFactory
	 */
	public static GameFactory getGameFactory() {
		if (gameFactory == null) {
			synchronized (GameFactory.class) {
				gameFactory = new GameFactory();
			}
		}
		return gameFactory;
	}

	/**
	 * 根据game_type实例化对应的投注信息处理类
	 * 
	 * @param gameType 游戏类型
	 * @return GameImpl，未知类型返回null
	 */
	public GameImpl getGame(String gameType) {
		GameImpl game;
		// Each call builds a new handler; a null gameType makes the String switch throw
		// NullPointerException.
		switch (gameType) {
		case "C":
			game = new GameC();
			break;
		case "B":
			game = new GameB();
			break;
		case "PC":
			game = new GamePC();
			break;
		case "K":
			game = new GameK();
			break;
		case "S":
			game = new GameS();
			break;
	        case "D":
	            game = new GameD();
	            break;
		default:
			return null;
		}

		return game;
	}

	public BaseRiskControl getRiskGame(String gameType){
		BaseRiskControl brc;
		// Only codes "S" and "D" have risk-control classes; others return null.
		switch (gameType){
		case "S":
			brc = new DetachTicketTypeS();
			break;
		case "D":
			brc = new DetachTicketTypeD();
			break;
		default: 
			return null;
		}

		return brc;
	}
}
