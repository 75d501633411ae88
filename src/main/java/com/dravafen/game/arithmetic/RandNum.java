/*
 * Draws lottery numbers from an inclusive range with SecureRandom, either n distinct numbers by
 * redrawing duplicates, or one drawn number repeated n times.
 */
package com.dravafen.game.arithmetic;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * 随机号码
 */
public class RandNum {

	/**
	 * n must not exceed max - litter + 1, or the loop never finds enough distinct values.
	 */
	public int[] getRandInt(int litter, int max, int n) {
		int[] intRet = new int[n];
		int intRd = 0;
		int count = 0;
		int flag = 0;
		SecureRandom rdm = new SecureRandom();
		while (count < n) {
			// Inclusive bounds: litter 1, max 11 gives nextInt(11), so 1 to 11.
			intRd = litter + rdm.nextInt(max - litter + 1);
			for (int i = 0; i < count; i++) {
				if (intRet[i] == intRd) {
					flag = 1;
					break;
				}
				flag = 0;
			}
			if (flag == 0) {
				intRet[(count++)] = intRd;
			}
		}
		return intRet;
	}

	/**
	 * 同号：在[litter, max]中随机一个号码，重复n次，如 DA 的 0101、D3 的 010101
	 */
	public int[] getRandIntTH(int litter, int max, int n) {
		int[] intRet = new int[n];
		// Reuses the distinct draw with n = 1 to get the single number.
		Arrays.fill(intRet, getRandInt(litter, max, 1)[0]);
		return intRet;
	}
}
