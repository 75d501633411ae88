/*
 * Bare enum of play-type codes with no fields; ordinals follow the order of declaration.
 */
package com.dravafen.gameDefine;

public enum PlayType {
	
	P3,
	S3,
	S6,
	P4,
	SA,
	SB,
	SC,
	SD,
	DS,
	DT,
	D3,
	DA,
	D2,
	DF,
	DE,
	DC,
	F2,
	B2,
	F1,
	B1,
	C1,
	C2,
	PH
	;	
}
