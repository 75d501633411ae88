package com.dravafen.riskcontrol;

import com.dravafen.bean.game.GameInfo;
import com.dravafen.bean.game.GamePlayInfo;
import com.dravafen.fsclient.protocols.struct.StakeInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface BaseRiskControl {
    int OnInitParam(GameInfo gameInfo, Map<Integer, GamePlayInfo> gamePlayInfoMap);

    /**
     * Returns a map of the type the other methods take as indexTransferMap.
     */
    Map<Integer, Integer> OnInitTransferMap(GameInfo gameInfo);

    /**
     * The overloads differ after the map: this one takes stake lists, the other total sales and a
     * maximum bet money.
     */
    String TransferIndexToRiskBalls(GameInfo gameInfo, Map<Integer, Integer> indexTransferMap, List<StakeInfo> lstStakes);

    String TransferIndexToRiskBalls(GameInfo gameInfo, Map<Integer, Integer> indexTransferMap, int totalSales, int maxBetMoney);

    int DetachTicket(Map<Integer, Integer> indexTransferMap, int gameId, int playId, int multiple, BigDecimal betAmount, int numLength, String betLine, List<StakeInfo> lstStakes);
}
