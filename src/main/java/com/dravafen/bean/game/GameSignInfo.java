package com.dravafen.bean.game;

/**
 * 胆码信息，由调用方传入 verifyBetInfo；本库不读取其成员
 */
public class GameSignInfo {

}
