package com.garrarel.lottery.api;

/**
 * The codes are set explicitly and are not in declaration order. For example, H5_RELEASE_TIME is
 * 10 but is declared near the end. Any code reading the number must use value(), not ordinal().
 * Constants can be moved freely, but changing a number changes the code that value() hands to
 * callers.
 */
public enum ApiAction {

	//获取银行列表
	FETCH_BANK_LIST(3),

	//省市
	FETCH_ALL_CITIES(4),

	//验证转动的期号
	VERIFY_TURN(6),

	//限款额度
	MIN_DRAW_MONEY(8),
	
	//新彩种
	LOTTERY_LIST(104),

	//新彩种标签
	LOTTERY_TUIJIAN(105),
	
	//新彩种中奖
	LOTTERY_PRIZE(102),
	
	LOTTERY_RULE(103),
	
	//福彩彩种期次
	LOTTERY_SALE_PERIOD(201),
	//福彩彩种期次开奖号
	LOTTERY_PRIZE_NUM(202),
	LOTTERY_MISS(203),
	LOTTERY_PRIZE_ISSUE(205),

	/** 体彩彩种期次 */
	//竞彩足球彩种期次
	LOTTERY_FOOTBALL(401) ,
	LOTTERY_FOOTBALL_SP(402) ,
	LOTTERY_FOOTBALL_PLAY_TYPE(405),
	LOTTERY_FOOTBALL_NEW(406) ,
	//竞彩篮球彩种期次
	LOTTERY_BASKETBALL(410) ,
	LOTTERY_BASKETBALL_SP(411),
	LOTTERY_BASKETBALL_PLAY_TYPE(415),
	LOTTERY_SHENG_FU(420),
	LOTTERY_SHENG_FU_SP(421),
	
	
	LOTTERY_BUY_DETAIL(502),
	LOTTERY_BUY_MISS(502),
	LOTTERY_YUCE(503),

	CAL_PRIZE(608),


	
	/** 个人中心 */
	//登录
	LOGIN(701),
	NO_PWD_LOGIN(702),
	REGISTER(703),
	SEND_PHONE_CODE(704),
	LOGOUT(705),   //退出登录
	VALIDATE_PHOBE(706),
	THIRD_LOGIN(707),
	CHECK_TOKEN_VALIDE(709) ,  //校验Token是否有效

	
	//获取用户信息
	PERSON_INFO(801),


	MODIFY_PERSON_INFO(802),//修改用户信息
	//消息列表
	MESSAGE_LIST(814),
	
	//获取银行卡列表
	BANK_LIST(901),
	BANK_ADD(902),
	BANK_MODIFY(903),
	BANK_DELETE(904),
	BANK_SET_DEFAULT(905),
	BANK_DRAWING(906),
	BANK_DRAWING_CANCEL(907),

	SET_UNION_IMG(1311), //设置联盟广告图片
	GET_UNION_IMG(1312), //获取联盟广告图片


	//获取彩种各类奖金
	ALL_LOTTERY_PRIZE(600),
	NUM_LOTTERY_DETAIL_PRIZE(601),//单个彩种奖金详情
	NUM_LOTTERY_LIST_PRIZE(602),//数字彩列表各类奖金
	//体育彩 核对竞猜
	FOOTBALL_LIST_PRIZE(606),  //足球详情
	BASKETBALL_LIST_PRIZE(607), //篮球详情
	
	//大神推荐
	GOD_RECOMMOND(1112),//大神推荐
	MY_GUESS(1113),//用户购买记录
	GUESS_SORT_LIST(1114),//彩种赛事
	SHARE_PRIZE(1116),//分享中奖
	SHORT_URL(1313) ,  //短连接生成
	LOGIN_HAVE_THIRD(712),  //判断是否有第三方登录
	GIVE_PRESENT_MONEY(1117) ,  //赠送注册送礼
	FETCH_RED_POINT(1121) ,  //获取红点提示
	CANCEL_RED_POINT(1122),   //消除红点提示

	HOME_HB(713),//红包

	H5_RELEASE_TIME(10), //发售时间
	SIGN_INFO(816),  //签到信息
	
	//更多彩票预告,彩市风云
	LOTTERY_NOTICE(1141),
	
	//推荐关注,智能优化类
	PRIZE_OPTIMIZE(521),

	
	//推荐关注--精选9场
	REN_DETAIL(613) //精选9场详细
	;



	/**
	 * Every constant passes a code through the constructor, so the initial 0 is always
	 * overwritten.
	 */
	private  int value = 0;

	//定义构造函数，枚举类型只能为私有,无参不加无妨
	private ApiAction(int value) {
		this.value = value;
	}


	/**
	 * Returns the code given in the constant's declaration.
	 */
	public int value() {
		return this.value;
	}





}
