/*
 * Builds random lottery-style bets and writes them into an OneScheme. Each create method draws
 * numbers with RandNum and encodes them as a bet line: a two-digit play id, an optional count, the
 * numbers, and a "##" terminator. It then records the stake count and money, and uses getMaxMulti
 * to pick the largest multiplier that keeps the money at or under the caller's limit. The instance
 * holds no state, so methods can be called in any order. Create methods return 0 on success and -2
 * when the single-multiple money is above GameBetMode.betMaxMoney; by then the bet line, number
 * count and section count are already set. createSingle2TH also returns -1 for plays with fewer
 * than two numbers.
 */
package com.dravafen.game.comm;

import com.dravafen.game.arithmetic.PCFormula;
import com.dravafen.game.arithmetic.RandNum;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.GameBetMode;
import com.dravafen.gameDefine.GameOrder;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CreateGameNo {//生成投注号
	public CreateGameNo(){
		
	}
	/**
	 * Appends a value, zero-padded to at least two digits when pad is true: 7 becomes "07", while
	 * 123 stays "123".
	 */
	private void int2two(StringBuilder s,int no,boolean pad){
		if (pad) {
			String sno = String.format("%02d", no);
			s.append(sno);
		}
		else
			s.append(no);
	}
	
	/**
	 * 生成混排单式投注，1-5注，每注随机选择一个玩法
	 * @param betmode 投注模式
	 * @param playinfo 混排中的玩法列表
	 * @param tbetreq 投注请求
	 * @param maxmoney 金额上限
	 */
	public int createSingleMP(int betmode,List<GamePlay_Info> playinfo,
			OneScheme tbetreq,float maxmoney){
		// Each stake picks its own play, and the totals are added to whatever tbetreq already
		// holds, so the caller should pass a fresh scheme. An empty play list makes nextInt(0)
		// throw IllegalArgumentException.
		int play_index;//玩法下标
		GamePlay_Info play_info=null;
		StringBuilder sb = new StringBuilder();
		int stake_num = 1+new Random().nextInt(5);//注数
		CreateGameNo cgn = new CreateGameNo();
		int playId;//玩法id
		int[] result ;//投注号码
		int playInfoSize=playinfo.size();
		for (int j =0; j<stake_num;j++) {
			play_index=new Random().nextInt(playInfoSize);//随机拿混排中的玩法
			play_info = playinfo.get(play_index);//玩法游戏信息
			playId=play_info.getPlayId();//玩法id
			result=new RandNum().getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), play_info.getBetNoNum());
			String betline = cgn.int2String(playId, play_info.getBetNoNum(), 0, result, true, true, play_info.getNoOrder(), 0);//投注行
			sb.append(betline);
			tbetreq.setBetSection(tbetreq.getBetSection()+1);
			tbetreq.setBetNo(tbetreq.getBetNo()+play_info.getBetNoNum());
			tbetreq.setBetmoney(tbetreq.getBetmoney()+play_info.getStakesPrice());
		}

		// The multiplier cap comes from the last play picked in the loop, not from every play
		// used.
		int maxmulti = cgn.getMaxMulti(tbetreq.getBetmoney(), play_info.getMaxMultiple(), maxmoney);//投注倍数
		tbetreq.setBetLine(sb.toString());//投注内容
		tbetreq.setBetStake(stake_num);//投注注数
		tbetreq.setBetMulti(maxmulti);//投注倍数
		return 0;
	}
		
	
	/**
	 * Same layout as the five-argument-plus int2String, but with no "##" terminator. When unsorted
	 * is 0, the array is sorted in place, which changes the caller's array.
	 */
	public String int2RedString(int play_id,int no,int tailno, int a[],boolean pad,boolean padNums,int unsorted){
		//排序，升序
		if( a.length!=1){
			if (unsorted==0) {
				Arrays.sort(a);
			}
		}
		int alen = a.length;
		boolean tailFlag=false;
		StringBuilder s = new StringBuilder();
		//玩法
		if (play_id!=0) {
			int2two(s,play_id,pad);
		}
		//胆码
		if (no!=0) {
			int2two(s,no,pad);
		}
		//其他号码
		for (int i=0;i<alen;i++) {
			// The first no entries are written directly. Just before the first later entry, tailno
			// is written once. If a.length is no or less, tailno never appears.
			if (i<no) {
				int2two(s,a[i],padNums);
			}
			else if(tailFlag==false){
				int2two(s,tailno,pad);
				int2two(s,a[i],padNums);
				tailFlag=true;
			}
			else {
				int2two(s,a[i],padNums);
			}
		}
		
		return s.toString();
		
	}
	
	
	//不带玩法的号码串，末尾加##
			public String int2BlueString(int no,int tailno, int[] a,boolean pad,boolean padNums,int unsorted){
				//排序，升序
				if( a.length!=1){
					if (unsorted==0) {
						Arrays.sort(a);
					}
				}
				int alen = a.length;
				boolean tailFlag=false;
				StringBuilder s = new StringBuilder();
				
				//胆码
				if (no!=0) {
					int2two(s,no,pad);
				}
				//其他号码
				for (int i=0;i<alen;i++) {
					if (i<no) {
						int2two(s,a[i],padNums);
					}
					else if(tailFlag==false){
						int2two(s,tailno,pad);
						int2two(s,a[i],padNums);
						tailFlag=true;
					}
					else {
						int2two(s,a[i],padNums);
					}
				}
				
				s.append("##");
				return s.toString();
				
			}
	
		/**
		 * Example from createBravery: play 3, no=2, tailno=3, a={12,4,7,1,9}. This sorts to
		 * {1,4,7,9,12} and gives "03"+"02"+"0104"+"03"+"070912"+"##".
		 */
		public String int2String(int play_id,int no,int tailno, int a[],boolean pad,boolean padNums,int unsorted,int hasEnd){
			//排序，升序
			if( a.length!=1){
				if (unsorted==0) {
					Arrays.sort(a);
				}
			}
	
			int alen = a.length;
			boolean tailFlag=false;
			StringBuilder s = new StringBuilder();
			//玩法
			if (play_id!=0) {
				int2two(s,play_id,pad);
			}
			//胆码
			if (no!=0) {
				int2two(s,no,pad);
			}
			//其他号码
			for (int i=0;i<alen;i++) {
				if (i<no) {
					int2two(s,a[i],padNums);
				}
				else if(tailFlag==false){
					int2two(s,tailno,pad);
					int2two(s,a[i],padNums);
					tailFlag=true;
				}
				else {
					int2two(s,a[i],padNums);
				}
			}
			
			// Only hasEnd equal to 0 closes the entry with "##", which separates stakes
			// concatenated by the single-bet builders.
			if (hasEnd==0) {
				s.append("##");
			}
			return s.toString();
			
		}
		
		/**
		 * Same as the other int2String but with no play id prefix.
		 */
		public String int2String(int no,int tailno, int a[],boolean pad,boolean padNums,int unsorted,int hasEnd){
			//排序，升序
			if( a.length!=1){
				if (unsorted==0) {
					Arrays.sort(a);
				}
			}

			int alen = a.length;
			boolean tailFlag=false;
			StringBuilder s = new StringBuilder();
			//胆码
			if (no!=0) {
				int2two(s,no,pad);
			}
			//其他号码
			for (int i=0;i<alen;i++) {
				if (i<no) {
					int2two(s,a[i],padNums);
				}
				else if(tailFlag==false){
					int2two(s,tailno,pad);
					int2two(s,a[i],padNums);
					tailFlag=true;
				}
				else {
					int2two(s,a[i],padNums);
				}
			}
			
			if (hasEnd==0) {
				s.append("##");
			}
			return s.toString();
			
		}
		
	//金额不超过上限时最多可以投多少倍
	public int getMaxMulti(float datamoney,int maxmulti,float safemoney){
		// Returns the largest m in 1..maxmulti with datamoney*m <= safemoney. Example: 6, 99, 20
		// gives 6, 12, 18, then 24 > 20 breaks at 4 and returns 3. It returns 0 if even one
		// multiple is too much, or if maxmulti < 1.
		int startmulti=1;
		//应该满足金额上限要求
		for ( ;startmulti<=maxmulti;startmulti++) {
			float mymoney = datamoney*startmulti; 
			if (mymoney>safemoney) {
				break;
			}
		}
		//到不了最大倍返回实际能投的最大倍数
		return startmulti-1;
		
	}
	
	
	//复式玩法，最多可以选择多少个号码
		public int getDoubleMaxNo(float stakesprice,int minno,int maxno,int nonum,int nowOrder,float maxmoney){
			int startno=minno;
			// The stake budget is truncated, e.g. 100/3 gives 33. A zero price makes the float
			// quotient infinite, which casts to Integer.MAX_VALUE.
			int allstakes = (int) (maxmoney/stakesprice);//注数
			// Scans number counts upward until the PCFormula stake count passes the budget. The
			// result is the last count that fitted, minno-1 if none did, or maxno if all did.
			for ( ;startno<=maxno;startno++) {
				int stake = PCFormula.getStakesNum(startno,nonum,nowOrder);
				//应该满足最多注数要求
				if (stake>allstakes) {
					break;
				}
			}
			//返回不超过注数上限的最大号码数
			return startno-1;
			
		}
	
	
	
	//单式投注，号码由getRandIntTH生成
	public int createSingleTH(int betmode,GamePlay_Info playinfo,OneScheme tbetreq,float maxmoney){
		StringBuilder sb = new StringBuilder();
		int stake_num = 1+new Random().nextInt(5);//注数
		for (int j =0; j<stake_num;j++) {
			// Numbers come from getRandIntTH instead of getRandInt. Otherwise this matches
			// createSingle.
			int[] result=new RandNum().getRandIntTH(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), playinfo.getBetNoNum());
			sb.append(int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0,result,true,true,playinfo.getNoOrder(),0));
		}
		tbetreq.setBetLine(sb.toString());//投注内容
		// Each stake uses exactly betNoNum numbers, so that count times the stake count gives the
		// total.
		int onlynum = stake_num*playinfo.getBetNoNum();//球的数目
		tbetreq.setBetNo(onlynum);//投注号码个数
		tbetreq.setBetSection(stake_num);//投注分区数
		float money = stake_num*playinfo.getStakesPrice();//金额
		// The cap check runs on one multiple's money, before any multiplier is applied.
		if (money>GameBetMode.betMaxMoney) {
			return -2;//表示金额超限
		}
		
		tbetreq.setBetStake(stake_num);
		tbetreq.setBetmoney(money);//投注金额
		int maxmulti=getMaxMulti(money, playinfo.getMaxMultiple(), maxmoney);//最大倍数
		tbetreq.setBetMulti(maxmulti);//投注倍数
		
		
		return 0;
	}
	
	//标准单式
	public int createSingle(int betmode,GamePlay_Info playinfo,OneScheme tbetreq,float maxmoney){
		StringBuilder sb = new StringBuilder();
		int stake_num = 1+new Random().nextInt(5);//注数
		for (int j =0; j<stake_num;j++) {
			// Since no equals betNoNum and tailno is 0, the tail marker is never written. Example:
			// play 1, three numbers {5,2,9} gives "0103020509##".
			int[] result=new RandNum().getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), playinfo.getBetNoNum());
			sb.append(int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0,result,true,true,playinfo.getNoOrder(),0));
		}
		tbetreq.setBetLine(sb.toString());
		int onlynum = stake_num*playinfo.getBetNoNum();
		tbetreq.setBetNo(onlynum);//投注号码个数
		tbetreq.setBetSection(stake_num);//投注分区数
		float money = stake_num*playinfo.getStakesPrice();
		if (money>GameBetMode.betMaxMoney) {
			return -2;//表示金额超限
		}
		
		tbetreq.setBetmoney(money);//投注金额
		int maxmulti=getMaxMulti(money, playinfo.getMaxMultiple(), maxmoney);//最大倍数
		tbetreq.setBetStake(stake_num);
		tbetreq.setBetMulti(maxmulti);//投注倍数
		
		return 0;
		
	}
	
	//标准单式，每注的第一个号码重复一次
		public int createSingle2TH(int betmode,GamePlay_Info playinfo,OneScheme tbetreq,float maxmoney){
			StringBuilder sb = new StringBuilder();
			int stake_num = 1+new Random().nextInt(5);//注数
			// This check runs before tbetreq is touched, so a -1 result leaves it unchanged.
			if (playinfo.getBetNoNum()<2) {
				return -1;//参数错误
			}
			for (int j =0; j<stake_num;j++) {
				int[] result1=new RandNum().getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), playinfo.getBetNoNum()-1);
				int[] result=new int[playinfo.getBetNoNum()];
				// Repeats the first drawn number: {4,9} becomes {4,4,9}. Sorting may move the
				// pair, e.g. {9,4} becomes {9,9,4}, which sorts to {4,9,9}.
				result[0]=result1[0];
				System.arraycopy(result1, 0, result, 1, result1.length);
				sb.append(int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0,result,true,true,playinfo.getNoOrder(),0));
			}
			tbetreq.setBetLine(sb.toString());
			int onlynum = stake_num*playinfo.getBetNoNum();//球的数目
			tbetreq.setBetNo(onlynum);//投注号码个数
			tbetreq.setBetSection(stake_num);//投注分区数
			float money = stake_num*playinfo.getStakesPrice();//金额
			if (money>GameBetMode.betMaxMoney) {
				return -2;//表示金额超限
			}
			
			tbetreq.setBetStake(stake_num);
			tbetreq.setBetmoney(money);//投注金额
			int maxmulti=getMaxMulti(money, playinfo.getMaxMultiple(), maxmoney);//最大倍数
			tbetreq.setBetMulti(maxmulti);//投注倍数
			
			return 0;
		}

	
	//复式投注：在全部号码中随机选择N个号码，N大于玩法号码数，注数按组合计算
	public int createMultiple(int betmode,GamePlay_Info tgameplayinfo,OneScheme tbetreq,float maxmoney){
			// A multiple bet needs at least one number more than the play's count.
			int userminno=tgameplayinfo.getBetNoNum()+1;//用户最少投注个数
			//最大注数，最多的号码数
			int usermaxno=getDoubleMaxNo(tgameplayinfo.getStakesPrice(),userminno, tgameplayinfo.getBetMaxNo(),
					tgameplayinfo.getBetNoNum(), tgameplayinfo.getNoOrder(),maxmoney);
			// If the money limit can't cover userminno numbers, usermaxno falls below userminno
			// and nextInt receives a non-positive bound and throws.
			int userno=userminno+new Random().nextInt(usermaxno-userminno+1);//在范围内随机的投注号码数
			int[] result=new RandNum().getRandInt(tgameplayinfo.getBetMinNo(), tgameplayinfo.getBetMaxNo(), userno);//投注号码随机
			StringBuilder sb = new StringBuilder();
			// Passing no=0 and tailno=userno writes the play id, then the number count, then all
			// numbers.
			sb.append(int2String(tgameplayinfo.getPlayId(),0,userno, result,true,true,tgameplayinfo.getNoOrder(),0));
			// Stakes are counted with GameOrder.COMBINATE_FLAG, choosing betNoNum out of userno.
			int stake_num=PCFormula.getStakesNum(userno,tgameplayinfo.getBetNoNum(), GameOrder.COMBINATE_FLAG);//注数
			tbetreq.setBetLine(sb.toString());
			tbetreq.setBetNo(userno);//投注号码个数
			tbetreq.setBetSection(1);//投注分区
			float money = stake_num*tgameplayinfo.getStakesPrice();//投注金额
			if (money>GameBetMode.betMaxMoney) {
				//表示金额超限
				return -2;
			}
			tbetreq.setBetmoney(money);
			int maxmulti=getMaxMulti(money, tgameplayinfo.getMaxMultiple(), maxmoney);//最大倍数
			tbetreq.setBetStake(stake_num);
			tbetreq.setBetMulti(maxmulti);//投注倍数
		return 0;
	}
	
	//仅仅适合胆拖类型的简单复式
		public int createBravery(int betmode,GamePlay_Info tgameplayinfo,OneScheme tbetreq,float maxmoney){
				int userminno=tgameplayinfo.getBetNoNum()+1;//用户最少投注个数
				// Draws between 1 and betNoNum-1 banker numbers. A play with fewer than two
				// numbers makes nextInt throw.
				int gutsno=1+new Random().nextInt(tgameplayinfo.getBetNoNum()-1);//胆码个数
				// Example: betNoNum 5 and 2 bankers need at least 4 tail numbers, so 6 numbers in
				// total.
				int tailminno=userminno-gutsno;//托码最少选择号码数
				
				//最大注数，最多的号码数
				int tailmaxno=getTailMaxNo(gutsno,tgameplayinfo.getStakesPrice(),tailminno, tgameplayinfo.getBetMaxNo(),
						tgameplayinfo.getBetNoNum(), tgameplayinfo.getNoOrder(),maxmoney);
				int tailno=tailminno+new Random().nextInt(tailmaxno-tailminno+1);//在范围内随机的投注号码数
				int userno=gutsno+tailno;//随机全部投注号码数
				
				// After sorting in int2String, the lowest gutsno numbers become the bankers and
				// the rest become the tail.
				int[] result=new RandNum().getRandInt(tgameplayinfo.getBetMinNo(), tgameplayinfo.getBetMaxNo(),userno);//投注号码随机
				StringBuilder sb = new StringBuilder();
				sb.append(int2String(tgameplayinfo.getPlayId(),gutsno,tailno, result,true,true,tgameplayinfo.getNoOrder(),0));
				// Each stake takes all bankers plus betNoNum-gutsno of the tail numbers, so the
				// count is the combination of the tail numbers taken betNoNum-gutsno at a time.
				int stake_num=PCFormula.getStakesNum(tailno,tgameplayinfo.getBetNoNum()-gutsno, GameOrder.COMBINATE_FLAG);//注数
				tbetreq.setBetLine(sb.toString());//投注号码行
				tbetreq.setBetNo(userno);//投注号码个数
				// Two sections: bankers and tail.
				tbetreq.setBetSection(2);//投注分区
				float money = stake_num*tgameplayinfo.getStakesPrice();//投注金额
				if (money>GameBetMode.betMaxMoney) {
					//表示金额超限
					return -2;
				}
				tbetreq.setBetStake(stake_num);//投注注数
				tbetreq.setBetmoney(money);//投注金额
				int maxmulti=getMaxMulti(money, tgameplayinfo.getMaxMultiple(), maxmoney);//最大倍数
				tbetreq.setBetMulti(maxmulti);//投注倍数
			return 0;
		}
		
		
		/**
		 * 生成只含玩法的投注行，注数固定为121，倍数取玩法最大倍数
		 * @param tgameplayinfo 玩法信息
		 * @param tbetreq 投注信息
		 * @param maxmoney 最大金额
		 * @return 0
		 */
		public int createPkgSeries4(int betmode,GamePlay_Info tgameplayinfo,OneScheme tbetreq,float maxmoney){
			StringBuilder sb = new StringBuilder();
			// The bet line holds only the padded play id and the terminator, e.g. "04##".
			sb.append(String.format("%02d", tgameplayinfo.getPlayId()));
			sb.append("##");
			// The stake count is fixed at 121 whatever the play. At a price of 2 this is 242. The
			// money is not checked against either limit.
			int stake_num=11*11;//注数
			float betMoney = stake_num*tgameplayinfo.getStakesPrice();//投注金额
			tbetreq.setBetLine(sb.toString());//投注号码行
			tbetreq.setBetStake(stake_num);//投注注数
			// The multiplier is the play's maximum outright, not derived from money as in the
			// other builders.
			tbetreq.setBetMulti(tgameplayinfo.getMaxMultiple());//最大倍数
			tbetreq.setBetNo(0);//投注号码个数
			tbetreq.setBetSection(0);//投注分区
			tbetreq.setBetmoney(betMoney);//投注金额
			return 0;
	    }
		
		
		
	//胆拖玩法最多选择多少个托码
		public int getTailMaxNo(int gutsnum,float stakesprice,int minno,int maxno,int nonum,int nowOrder,float maxmoney){
			int startno=minno;
			int allstakes = (int) (maxmoney/stakesprice);//注数
			// The tail count can't exceed the pool left after the bankers, maxno-gutsnum.
			for ( ;startno<=(maxno-gutsnum);startno++) {
				int redstakeNum = PCFormula.getStakesNum(startno,nonum-gutsnum,nowOrder);//托码注数
				// This factor is the same on every pass; it multiplies the tail combinations to
				// give the total stakes.
				int blueStakeNo = PCFormula.getStakesNum(nonum,nonum,nowOrder);
				int redstake = redstakeNum*blueStakeNo;//全部注数
				//应该满足最多注数要求
				if (redstake>allstakes) {
					// Returns the last tail count within the budget, or minno-1 when even the
					// smallest is over.
					break;
				}
			}
			//返回不超过注数上限的最大托码数
			return startno-1;
			
		}
		
}
