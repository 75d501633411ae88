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
     * The overloads differ after the map: this one takes stake lists, the other a play id and one
     * risk index.
     */
    String TransferIndexToRiskBalls(GameInfo gameInfo, Map<Integer, Integer> indexTransferMap, List<StakeInfo> lstStakes);

    String TransferIndexToRiskBalls(GameInfo gameInfo, Map<Integer, Integer> indexTransferMap, int playId, int index);

    int DetachTicket(Map<Integer, Integer> indexTransferMap, int betMode, int betSection, int betNum, BigDecimal betMoney, int multiple, String betLine, List<StakeInfo> lstStakes);
}
