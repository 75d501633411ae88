package com.dravafen.game.arithmetic;

import com.dravafen.gameDefine.GameOrder;

/**
 * 排列组合公式
 */
public class PCFormula {

	/**
	 * 从n个号码中选m个号码的注数
	 * @param n 号码个数
	 * @param m 每注号码个数
	 * @param flag GameOrder.PERMUT_FLAG 按排列 n!/(n-m)!，其他值(COMBINATE_FLAG、直选0)按组合 C(n,m)
	 * @return 注数，m大于n时返回0
	 */
	public static int getStakesNum(int n, int m, int flag) {
		if (m < 0 || m > n) {
			return 0;
		}
		long stakes = 1;
		for (int i = 0; i < m; i++) {
			stakes *= n - i;
			// 组合：逐步除以(i+1)，每一步的结果都是C(n,i+1)，所以整除
			if (flag != GameOrder.PERMUT_FLAG) {
				stakes /= i + 1;
			}
		}
		return (int) stakes;
	}
}
