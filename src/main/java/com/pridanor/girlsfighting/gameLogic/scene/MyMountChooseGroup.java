/*
 * Runs the mount choice screen as a scene2d Group with two panels that are rebuilt whenever what
 * they show changes. The left panel (leftGroup) holds the big picture of the shown entry, its name
 * and level bar, a wheel of small heads and tap zones for switching; the right panel (rightGroup)
 * holds stat bars and the upgrade or buy controls. The field id names the shown entry, sumG holds
 * the wheel angle, and mountLev loads idLev, idLevMax, isBuy and nameRegion for id from
 * MyData.gameData. Drags, taps and arrow zones queue actions that swap the big picture, turn the
 * wheel by one head and end in refreshAction, which rebuilds both panels from the new id. Buying
 * and upgrading change MyData.gameData, write the record and rebuild the panels; exitRoleChoose
 * slides everything out and removes the group.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyMountData;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.pridanor.girlsfighting.unllayoyou.GameNullOne;
import com.pridanor.girlsfighting.unllayoyou.GameNullThree;
import com.pridanor.girlsfighting.unllayoyou.GameNullTwo;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * init points the static me at the newest instance. leftGroup, rightGroup and smallHeadGroup are
 * not kept between rebuilds: each is cleared, removed and made again from the current field
 * values.
 */
public class MyMountChooseGroup extends Group{

	/**
	 * Set to the newest instance in init; exitRoleChoose does not clear it.
	 */
	public static MyMountChooseGroup me;
	/**
	 * Set back to 0 when exitRoleChoose finishes; nothing else in this class reads or writes it.
	 */
	public static int roleScreenId = 0;

	/** 累加总的移动角度 */
	private int sumG = 0;
	/** 每一次移动的粗略角度 */
	private int moveStep = 3;
	/** 余数 累加值和完整值做除法所得的余数 */
	private int yusumG;
	/** 结构总的大小 */
	private int degree = 36;

	/** 角色id */
	private int id = 0;
	/** 人物数量　包括坐骑 */
	private int roleNum = 3;
	/** 相对应id的坐骑等级 */
	private int idLev = 1;
	/** 坐骑名字icons 图片显示*/
	private String nameRegion = "104";
	/** 坐骑等级上限 */
	private int idLevMax = 40;
	/** 是否已经购买坐骑 */
	private boolean isBuy = true;
	/** 判断是点击了 还是滑动了 */
	private boolean isClick = false;
	/** 按下的x坐标值 */
	private float x_down = 0;
	/** 松开的x坐标值 */
	private float x_up = 0;
	/** 左右两侧的组 */
	private Group rightGroup;
	/**
	 * Listeners and actions below read this field when they fire, so after a rebuild they reach
	 * the current left panel and not the one they were created in.
	 */
	private Group leftGroup;
	/** 坐下标签 */
	private MyImage img_select;
	/**
	 * Moved and scaled together with img_select by placeSmallHeads, onto the larger of the two
	 * heads of the saved mount; initShowSmallHeads adds both only while a mount is taken.
	 */
	private MyImage img_select2;
	/** 升级箭头标签 */
	private MyImage img_up;
	/** 字体bitmapFont */
	private BitmapFont mainQuestFont;
	/** 角色们 */
	private Array<MyImage> roleArray;
	/** 小头像们 */
	private Array<MyImage> smallHeadArray;
	/** 小头像滚轮 */
	private GClipGroup smallHeadGroup;
	/** 遮罩 */
	private GShapeSprite mengban;

	/** 角色出现的例子特效 */
	private GParticleSprite particleBase;
	/**
	 * Set in initShowRole only for ids 1 to 3; for any other id it keeps what it held before. The
	 * slide builders hide it and particleBase only when it is non-null.
	 */
	private GParticleSprite particleSprite;
	
	/** 缩放比例值的数组 */
	float[] headSizes = new float[] { 0.5f, 0.75f, 1, 0.75f, 0.5f};

	Array<String> nameArray = new Array<String>();
	/** 小头像上面的文字 */
	String[] mountNameStrings = new String[] {"100","101","112","100","101","112" };
	/**
	 * Frames left in a one-head slide: each frame takes 2 from it, starting at degree, and it is
	 * set back to degree when it reaches 0, so the next slide starts full.
	 */
	private int slideCountdown = degree;
	/**
	 * Filled by loadParticle. The panel builders call create on these while building, so
	 * loadParticle has to run before the first initroleLeftGroup or initMountRightGroup;
	 * exitRoleChoose sets them all to null.
	 */
	private GParticleSystem particle_mount1;
	private GParticleSystem particle_mount2;
	private GParticleSystem particle_mount3;
	private GParticleSystem particle_roleBase;
	private GParticleSystem ui_anniu_goumai;
	private GParticleSystem ui_anniu_shengji;
	private GParticleSystem ui_juese_chuji;
	private GParticleSystem ui_JinJie_JianTou_L;
	private GParticleSystem ui_JinJie_JianTou_R;
	/**
	 * init already builds both panels with a wheel; the second initShowSmallHeads then clears that
	 * wheel and adds a fresh one, with its own arrow effects and tap zones, to leftGroup.
	 */
	public MyMountChooseGroup() {
		init();
		initShowSmallHeads();
	}	

	/** add进度条数值 */
	private void addBarNumber(Group group,float lev,int row) {
		// Rows 1 and 4 show the value cut to an int by the cast, the other rows show Java's float
		// text: a value of 3 reads 3 in row 1 and 3.0 in row 0, and 2.7 reads 2 in row 4. The y
		// steps by 38 per row from 118 to sit beside the bars.
		String levString = lev + "";
		if(row == 1 || row == 4){
			levString = (int)(lev) + "";
		}
		GNumSprite numSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),levString,
				".", -7,4);
		numSprite.setPosition(705 + 54, 118 + 38 * row);

		group.addActor(numSprite);
		
	}
	/** 刷新左右两侧的action */
	private Action refreshAction(){
		// A one-shot action that rebuilds both panels from the current field values. Placed last
		// in a sequence it also brings back touch input, because the new groups start touchable.
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				initroleLeftGroup(false);
				initroleRightGroup(false);
				return true;
			}
		});
	}
	
	/** 获取角色或坐骑的图片名 */
	private String getRoleOrMountImgName(int roleID) {
		// Indices from roleNum - 1 up get the fixed region; lower ones take the image name from
		// that mount's data. With roleNum 3, index 2 uses the fixed region and 0 and 1 come from
		// MyData.mountData.
		if (roleID >= roleNum -1) {
			return "071";
		}

		return MyData.mountData.get(roleID).getImg();
	}

	/** 坐骑初始化 */
	private void initMountRightGroup(boolean isEnterGroup) {
		// Rebuilds the right panel for the field id, discarding the old group with its actors and
		// actions. With isEnterGroup it starts at x 848 and slides to x 0 in 0.3 s; otherwise it
		// is placed at x 0 at once.
		if (rightGroup != null) {
			rightGroup.clear();
			rightGroup.remove();
			rightGroup = null;
		}
		rightGroup = new Group();
		
		MyImage bg_right = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
		rightGroup.addActor(bg_right);
		// Mount 2 takes the short else branch, which shows stats only; every other id gets stat
		// bars with a next-level preview and the buy and upgrade controls.
		if(id != 2){
			MyMount myMount = new MyMount(id, idLev);
			// The next level is capped at idLevMax, so at the top the preview equals the current
			// stats: idLev 40 with a max of 40 gives nextLev 40 and both bars match.
			int nextLev = idLev + 1;
			if(nextLev >= idLevMax){
				nextLev = idLevMax;
			}
			MyMount myMount_new = new MyMount(id, nextLev);
	
			MyImage bar_bgbarImage;
			MyImage bar_barImage;
			MyImage fullMarker;
			// upRow ends as the last stat row that rises at the next level, or 0 if none. It places
			// img_up at y upRow * 38 + 121.
			int upRow = 0;
			MyMountData mountData = MyData.mountData.get(myMount.getId());
			float levNum = 0;
			float levNumNew = 0;
			// One row per stat getter. Row i also reads column i + 3 of the mount's level table at
			// row getLevelMax() - 1 as the value that fills the bar.
			for (int i = 0; i < 5; i++) {
				bar_bgbarImage = new MyImage(
						MyMainMenu.me.roleChoiceAtlas.findRegion("76"),
						424, 70, 0);
				bar_barImage = new MyImage(
						MyMainMenu.me.roleChoiceAtlas.findRegion("77"),
						424, 70, 0);
				// The default spacing is 38 px from y 117; rows 1, 2 and 4 override it in the
				// switch with 156, 194 and 271, one or two pixels off the formula's 155, 193 and
				// 269.
				bar_bgbarImage.setPosition(531, 38 * i + 117);
				bar_barImage.setPosition(531, 38 * i + 117);
	
				switch (i) {
				case 0:
					levNum = myMount.getMagnetTime();
					levNumNew = myMount_new.getMagnetTime();
					if(levNumNew > levNum){
						upRow = 0;
					}
					break;
				case 1:
					levNum = myMount.getGoldFrequently();
					levNumNew = myMount_new.getGoldFrequently();
					bar_bgbarImage.setPosition(531, 156);
					bar_barImage.setPosition(531, 156);
					if(levNumNew > levNum){
						upRow = 1;
					}
					break;
				case 2:
					levNum = myMount.getPowerTime();
					levNumNew = myMount_new.getPowerTime();
					bar_bgbarImage.setPosition(531, 194);
					bar_barImage.setPosition(531, 194);
					if(levNumNew > levNum){
						upRow = 2;
					}
					break;
				case 3:
					levNum = myMount.getRushTime();
					levNumNew = myMount_new.getRushTime();
					if(levNumNew > levNum){
						upRow = 3;
					}
					break;
				case 4:
					levNum = myMount.getEscalatorTime();
					levNumNew = myMount_new.getEscalatorTime();
					bar_bgbarImage.setPosition(531, 271);
					bar_barImage.setPosition(531, 271);
					if(levNumNew > levNum){
						upRow = 4;
					}
					break;
				default:
					break;
				}
	
				addBarNumber(rightGroup, levNum, i);
				// The current value is shown as a clipped width of region 76: value divided by the
				// top-level value, times the bar width. Example: 6 against a top value of 12 shows
				// half the bar.
				bar_bgbarImage.setClipArea(
						MyMainMenu.me.roleChoiceAtlas.findRegion("76")
								.getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("76")
								.getRegionY() - bar_bgbarImage.getHeight(),
						levNum
								/ mountData
										.getMountLevelData()[myMount.getLevelMax() - 1][i + 3]
								* bar_bgbarImage.getWidth(),
						bar_bgbarImage.getHeight());
				// The region 77 bar uses the next-level value the same way, so its width past the
				// current bar shows what one upgrade adds.
				bar_barImage.setClipArea(
						MyMainMenu.me.roleChoiceAtlas.findRegion("77")
								.getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("77")
								.getRegionY() - bar_barImage.getHeight(),
						levNumNew
								/ mountData
										.getMountLevelData()[myMount.getLevelMax() - 1][i + 3]
								* bar_barImage.getWidth(),
						bar_barImage.getHeight());
				// The next-level bar is added first and the current bar after it, so the current
				// bar is drawn on top and only the gain past it stays visible.
				if(id != 2){
					rightGroup.addActor(bar_barImage);
					rightGroup.addActor(bar_bgbarImage);
					
				// A current value at or above the top-level value marks the row as full with
				// region 52 centred on the bar.
				if (levNum
						/ mountData
								.getMountLevelData()[myMount.getLevelMax() - 1][i + 3] >= 1) {
					fullMarker = new MyImage(
							MyMainMenu.me.roleChoiceAtlas.findRegion("52"),
							bar_bgbarImage.getX() + bar_bgbarImage.getWidth() / 2,
							bar_bgbarImage.getY() + bar_bgbarImage.getHeight() / 2,
							4);
					rightGroup.addActor(fullMarker);
				}
				
				}
				
			}
			img_up = new MyImage(
					MyMainMenu.me.roleChoiceAtlas.findRegion("74"),
					514,
					upRow * 38 + 117 + 4, 4);
			
			/** 攻击力显示 */
			GNumSprite scoreSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),myMount.getScorePercent() + "",
					".", -7,4);
			scoreSprite.setPosition(559,317);
			/** 金币加成 */
			GNumSprite coinSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),myMount.getCoinPercent() + "",
					".", -7,4);
			coinSprite.setPosition(559,341);
			
			// 速度加成窗
			MyImage mySpeedBg = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92a"), 543,367, 4);
			GNumSprite speedSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),myMount.getSpeedRate() + "",
					".", -7,4);
			speedSprite.setPosition(559,366);
			
			MyImgButton upButton = new MyImgButton(
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					bg_right.getX() + 223,
					bg_right.getY() + 325, "upButton", 0);
			MyImage maxedImage = new MyImage(
					MyMainMenu.me.roleChoiceAtlas.findRegion("79"),
					upButton.getX() + upButton.getWidth(), upButton.getY()
							+ upButton.getHeight(), 3);
			/** 升级需要的 money = num */
			MyNumber upMoneyNumber = new MyNumber(
					MyMainMenu.me.roleChoiceAtlas.findRegion("056"),603,384,
					4, 0, myMount.getUpCost(), 10);
			// The constructor's 603, 384 are overwritten here, and upMoneyIcon below is placed
			// from this new spot.
			upMoneyNumber.setPosition(744, 380);
			/** 升级需要的 money = 图片 */
			MyImage upMoneyIcon;
			// The icon follows the upgrade cost type; roleUpLev charges gold for type 0 and
			// diamonds for type 1.
			if (myMount.getUpCostType() == 0) {
				upMoneyIcon = new MyImage(
						MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0,
						4);
			} else
				upMoneyIcon = new MyImage(
						MyMainMenu.publicAtlas.findRegion("042"), 0, 0,
						4);
			// Places the icon to the left of the number: x = number x - half the number's width -
			// icon width + 10, so the two overlap by 10 px.
			upMoneyIcon.setPosition(
					upMoneyNumber.getX() - upMoneyNumber.getNumImageWidth() / 2
							- upMoneyIcon.getWidth() + 10, upMoneyNumber.getY());
			
			// 购买所需货币图标
			MyImage buyMoneyIcon;
			// id 0 is paid for in gold and other ids in diamonds, as the buy listener checks, so
			// the icon follows the same split.
			if (id == 0) {
				buyMoneyIcon = new MyImage(
						MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0,
						4);
			} else {
				buyMoneyIcon = new MyImage(
						MyMainMenu.publicAtlas.findRegion("042"), 0, 0,
						4);
			}
			buyMoneyIcon.setPosition(482, 426);
			/** 购买需要的 money = num */
			MyNumber buyMoneyNumber = new MyNumber(
					MyMainMenu.me.roleChoiceAtlas.findRegion("29"),603,384,
					0, 0, myMount.getBuyCost(), 10);
			buyMoneyNumber.setPosition(buyMoneyIcon.getX() + 20,
					buyMoneyIcon.getY() - 15);
			MyImgButton buyButton = new MyImgButton(
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					640, 390,
					"buyButton", 0);
			MyImage sale = new MyImage(
					MyMainMenu.me.roleChoiceAtlas.findRegion("093"),
					bg_right.getX() + 225,
					bg_right.getY() + 350, 4);
			/** 升级里面的 上升guide箭头*/
			MyImage ui_shengjijiantou = new MyImage(
					MyMainMenu.me.roleChoiceAtlas.findRegion("74"),
					628,
					330, 4);
			// Both button effects are centred on their buttons and added to rightGroup, so the
			// visibility rules that follow hide them together with the buttons.
			GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX() + buyButton.getWidth() / 2, buyButton.getY() + buyButton.getHeight() / 2);
			GParticleSprite particle_shengji = ui_anniu_shengji.create(upButton.getX() + upButton.getWidth() / 2, upButton.getY() + upButton.getHeight() / 2);
			// At the top level the upgrade controls and both arrows are hidden and the maxed label
			// shows; below it the controls show. The ownership block after this can still hide
			// them.
			if (idLev >= myMount.getLevelMax()) {
				maxedImage.setVisible(true);
				upButton.setVisible(false);
				particle_shengji.setVisible(false);
				upMoneyNumber.setVisible(false);
				upMoneyIcon.setVisible(false);
				img_up.setVisible(false);
				ui_shengjijiantou.setVisible(false);
			} else {
				maxedImage.setVisible(false);
				upButton.setVisible(true);
				particle_shengji.setVisible(true);
				upMoneyNumber.setVisible(true);
				upMoneyIcon.setVisible(true);
			}
			// An owned mount hides every buy control. An unowned one hides every upgrade control
			// and keeps its buy controls, except id 3, which shows the sale image in place of the
			// buy button and price.
			if (isBuy) {
				buyButton.setVisible(false);
				particle_buy.setVisible(false);
				buyMoneyIcon.setVisible(false);
				buyMoneyNumber.setVisible(false);
				sale.setVisible(false);
			} else {
				if (id == 3) {
					buyButton.setVisible(false);
					particle_buy.setVisible(false);
					buyMoneyIcon.setVisible(false);
					buyMoneyNumber.setVisible(false);
					sale.setVisible(true);
				} else {
					sale.setVisible(false);
				}
				upButton.setVisible(false);
				particle_shengji.setVisible(false);
				upMoneyNumber.setVisible(false);
				upMoneyIcon.setVisible(false);
				img_up.setVisible(false);
				ui_shengjijiantou.setVisible(false);
			}

			// Actors added later are drawn over earlier ones, so the arrows, added last, sit on
			// top of the buttons and numbers.
			rightGroup.addActor(maxedImage);
			rightGroup.addActor(buyButton);
			rightGroup.addActor(particle_buy);
			rightGroup.addActor(sale);
			rightGroup.addActor(buyMoneyNumber);
			rightGroup.addActor(buyMoneyIcon);
			rightGroup.addActor(upButton);
			rightGroup.addActor(particle_shengji);
			rightGroup.addActor(coinSprite);
			rightGroup.addActor(scoreSprite);
			rightGroup.addActor(upMoneyIcon);
			rightGroup.addActor(upMoneyNumber);
			rightGroup.addActor(mySpeedBg);
			rightGroup.addActor(speedSprite);
			// Scales about the bottom centre, pulsing from 1 to 1.1 and back once a second for as
			// long as the actor lives.
			img_up.setOrigin(img_up.getWidth()/2, img_up.getHeight());
			img_up.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
					Actions.scaleTo(1.1f, 1.1f, 0.5f),
					Actions.scaleTo(1, 1, 0.5f)
					)));
			/** 升级箭头 */
			ui_shengjijiantou.setOrigin(img_up.getWidth()/2, img_up.getHeight());
			// Takes its origin from img_up's size; both use region 74, so this pivot is also the
			// bottom centre.
			ui_shengjijiantou.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
					Actions.scaleTo(1.1f, 1.1f, 0.5f),
					Actions.scaleTo(1, 1, 0.5f)
					)));
			
			
			rightGroup.addActor(img_up);
			rightGroup.addActor(ui_shengjijiantou);
	
			// touchDown only plays the click sound; the upgrade runs from touchUp through
			// roleUpLev.
			upButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
	
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// The effect joins the current leftGroup. A successful roleUpLev rebuilds
					// leftGroup and clears the effect with it; a shortfall takes it off.
					MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY(), leftGroup);
					roleUpLev(id);
				}
			});
			buyButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
	
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Built at the current level only to read the buy cost; the currency depends
					// on id, gold for 0 and diamonds for the rest.
					MyMount myMount = new MyMount(id, idLev);
					GSound.playSound("u_buttom.ogg");
					if (id == 0) {
						// A balance equal to the cost is enough and leaves 0. On success:
						// buyMount, take the money, set the owned flag, saveMedalData, write the
						// record, rebuild the menu bar so the new balance shows, then rebuild both
						// panels so the upgrade controls replace the buy controls.
						if (MyData.gameData.getGold() >= myMount.getBuyCost()) {
							MyMainMenu.me.buyMount(myMount);
							MyData.gameData.setGold(MyData.gameData.getGold()
									- myMount.getBuyCost());
							MyData.gameData.setMountPurchased_0(true);
							MyMainMenu.saveMedalData(18, 1);
							GRecord.writeRecord(0, MyData.gameData);
							GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
							MyMainMenu.me.initMenuBar();
	
							initroleLeftGroup(false);
							initroleRightGroup(false);
	
							if (MySwitch.isStatistics)
								GMain.payInter.updateSpend("\u8d2d\u4e70\u5c0f\u6797\u6d77");
	
						} else {
							// Not enough gold: initPrompt(0) is called and nothing is charged,
							// flagged or written.
							MyMainMenu.me.initPrompt(0);
						}
					} else {
						if (MyData.gameData.getDiamond() >= myMount.getBuyCost()) {
							MyMainMenu.me.buyMount(myMount);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()
									- myMount.getBuyCost());
							// Ids 1 and 2 each set their own owned flag and medal entry before the
							// record is written.
							if (id == 1) {
								MyData.gameData.setMountPurchased_1(true);
								MyMainMenu.saveMedalData(20, 1);
							} else if (id == 2) {
								// 购买狮子时，关闭礼包
								if (MyMainMenu.saleID == 5)
									MyMainMenu.me.clearSale();
								MyData.gameData.setMountPurchased_2(true);
								MyMainMenu.saveMedalData(22, 1);
							}
	
							GRecord.writeRecord(0, MyData.gameData);
							GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
							MyMainMenu.me.initMenuBar();
	
							initroleLeftGroup(false);
							initroleRightGroup(false);
	
							if (MySwitch.isStatistics)
								GMain.payInter.updateSpend("\u8d2d\u4e70\u51b0\u971c\u4e4b\u7075");
	
						} else {
							MyMainMenu.me.initPrompt(1);
						}
					}
				}
			});
		}else{
			// Mount 2's panel shows the level-1 stats of mount 3: only current bars, no preview,
			// no buttons, and score and coin built from 0 rather than from the mount.
			MyMount myMount = new MyMount(3,1);
			MyImage bar_bgbarImage;
			MyMountData mountData = MyData.mountData.get(myMount.getId());
			float levNum = 0;
			for (int i = 0; i < 5; i++) {
				bar_bgbarImage = new MyImage(
						MyMainMenu.me.roleChoiceAtlas.findRegion("76"),
						424, 70, 0);
				bar_bgbarImage.setPosition(531, 38 * i + 117);
	
				switch (i) {
				case 0:
					levNum = myMount.getMagnetTime();
					break;
				case 1:
					levNum = myMount.getGoldFrequently();
					bar_bgbarImage.setPosition(531, 156);
					break;
				case 2:
					levNum = myMount.getPowerTime();
					
					bar_bgbarImage.setPosition(531, 194);
					break;
				case 3:
					levNum = myMount.getRushTime();
					
					break;
				case 4:
					levNum = myMount.getEscalatorTime();
					bar_bgbarImage.setPosition(531, 271);
					break;
				default:
					break;
				}
	
				addBarNumber(rightGroup, levNum, i);
				bar_bgbarImage.setClipArea(
						MyMainMenu.me.roleChoiceAtlas.findRegion("76")
								.getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("76")
								.getRegionY() - bar_bgbarImage.getHeight(),
						levNum
								/ mountData
										.getMountLevelData()[myMount.getLevelMax() - 1][i + 3]
								* bar_bgbarImage.getWidth(),
						bar_bgbarImage.getHeight());
					rightGroup.addActor(bar_bgbarImage);
					
			}
			GNumSprite scoreSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),0,
					".", -7,4);
			scoreSprite.setPosition(559,317);
			GNumSprite coinSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), 0,
					".", -7,4);
			coinSprite.setPosition(559,341);
			rightGroup.addActor(scoreSprite);
			rightGroup.addActor(coinSprite);
		}
		// Sliding in from x 848 by -848 over 0.3 s ends at x 0, the spot the else branch sets
		// directly; y is -14 either way.
		if (isEnterGroup) {
			rightGroup.setPosition(848, -14);
			rightGroup.addAction(Actions.moveBy(-848 , 0, 0.3f, Interpolation.pow3Out));
		} else{
			rightGroup.setPosition(0, -14);
		}
		addActor(rightGroup);
	}

	/** 坐骑显示名字 */
	private void initShowName() {
		// Builds the name plate, the level bar and a level counter in leftGroup at fixed spots,
		// all from the values mountLev set for the current id.
		MyImage bar_namebgImage = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion(nameRegion),
				80, 77, 0);
		MyImage bar_namebarImage = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("51"),
				86, 114, 0);
		MyImage fullMarker = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("52"),
				bar_namebarImage.getX() + bar_namebarImage.getWidth() / 2,
				bar_namebarImage.getY() + 4, 4);
		fullMarker.setVisible(false);
		MyImage leftImg = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("50"),
				80, 110, 0);
		MyImage rightImg = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("48"),
				bar_namebgImage.getX() + bar_namebgImage.getWidth(), 83, 0);
		// Reads like 12/40 for idLev 12 and idLevMax 40; when mountData has no entry for id, the
		// max shows 999 from mountLev.
		GNumSprite numSprite = new GNumSprite(
				MyMainMenu.me.roleChoiceAtlas.findRegion("49"),
				idLev + "/" + idLevMax, "/", 0, 0);
		numSprite.setPosition(rightImg.getX() + rightImg.getWidth(),
				rightImg.getY());
		// Clip width is idLev * width / idLevMax: level 10 of 40 on a 200 px bar gives 10 * 200 /
		// 40 = 50 px.
		bar_namebarImage.setClipArea(
				MyMainMenu.me.roleChoiceAtlas.findRegion("51")
						.getRegionX(),
				MyMainMenu.me.roleChoiceAtlas.findRegion("51")
						.getRegionY() - bar_namebarImage.getHeight(),
				idLev * bar_namebarImage.getWidth() / idLevMax,
				bar_namebarImage.getHeight());
		// The full marker, hidden above, appears once idLev reaches idLevMax.
		if (idLev >= idLevMax) {
			fullMarker.setVisible(true);
		}
		leftGroup.addActor(bar_namebgImage);
		leftGroup.addActor(leftImg);
		leftGroup.addActor(bar_namebarImage);
		leftGroup.addActor(fullMarker);
		leftGroup.addActor(rightImg);
		leftGroup.addActor(numSprite);
	}

	/** 初始化角色显示 */
	private void initShowRole() {
		// Builds all roleNum big pictures stacked at 180, 290 with only id visible; switching
		// later reveals and slides one of these instead of making new images.
		mountLev(id);
		roleArray = new Array<MyImage>();
		for (int i = 0; i < roleNum; i++) {
			MyImage roleImg = new MyImage(
					MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i)),
					180, 290 , 4, true);
			if (i == id) {
				roleImg.setVisible(true);
			} else
				roleImg.setVisible(false);
			roleArray.add(roleImg);
			roleImg.addListener(new ActorGestureListener() {

				// Holds the deltaX of the latest pan event this listener saw; it starts at 0, and
				// touchUp does nothing while it is 0.
				float delta;
				@Override
				public void pan(InputEvent event, float x, float y,
						float deltaX, float deltaY) {
					delta = deltaX;
					super.pan(event, x, y, deltaX, deltaY);
				}

				@Override
				public void touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Uses the sign of the last pan deltaX this listener saw. A drag to the right
					// goes to the previous role, a drag to the left to the next. As with the arrows,
					// input stays off until the slide's closing rebuild.
					if (delta != 0)
						leftGroup.setTouchable(Touchable.disabled);
					if (delta > 0) { // 右移
						leftGroup.addAction(selectRoleRight(roleArray));
					} else if (delta < 0) { // 左移
						leftGroup.addAction(selectRoleLeft(roleArray));
					}
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}
		// Created before the pictures are added, so the base effect is drawn under them.
		particleBase = particle_roleBase.create(200, 244 ,leftGroup);

		for (MyImage img : roleArray) {
			leftGroup.addActor(img);
		}

		// Only ids 1 to 3 get a mount effect, centred on the picture at 180, 290.
		switch (id) {
		case 1:
			particleSprite = particle_mount1.create(180, 290,leftGroup);
			break;
		case 2:
			particleSprite = particle_mount2.create(180, 290,leftGroup);
			break;
		case 3:
			particleSprite = particle_mount3.create(180, 290,leftGroup);
			break;
		default:
			break;
		}
		if(particleSprite != null){
			particleSprite.setVisible(true);
		}
		
		TextureAtlas.AtlasRegion deployRegion = MyMainMenu.me.roleChoiceAtlas.findRegion("081");
		TextureAtlas.AtlasRegion dismountRegion = MyMainMenu.me.roleChoiceAtlas.findRegion("082");
		// Both buttons use the same spot and name; deploy is hidden again further down in every
		// case, and dismount is added only when this mount is the taken one.
		MyImgButton deployButton = new MyImgButton(deployRegion, deployRegion,235,320,"acttack",0);
		MyImgButton dismountButton = new MyImgButton(dismountRegion, dismountRegion,235,320,"acttack",0);
		deployButton.setVisible(false);
		// For an owned mount other than 4, the saved choice decides which button shows: dismount
		// if this id is the selected one and a mount is taken, otherwise deploy.
		if (isBuy) {
			deployButton.setVisible(true);
			if(id == 4){
				dismountButton.setVisible(false);
				deployButton.setVisible(false);
			}else{
				if (MyData.gameData.getMountSelectId() == id && MyData.gameData.isTakeMount()) {
					dismountButton.setVisible(true);
					deployButton.setVisible(false);
				}
			}
		}
		deployButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Makes this id the selected and taken mount in the game data, then rebuilds the
				// left panel so the dismount button takes its place.
				MyData.gameData.setMountSelectId(id);
				MyData.gameData.setTakeMount(true);
				initroleLeftGroup(false);

			}
		});
		dismountButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clears only the taken flag; the selected id is kept, and the rebuilt left panel
				// shows the deploy tap zone again.
				MyData.gameData.setTakeMount(false);
				initroleLeftGroup(false);
			}
		});
		deployButton.setVisible(false);//坐骑关闭
		leftGroup.addActor(deployButton);
		// An actor with no drawing, so only its bounds, 110 x 45 at 255, 355, matter; it stands in
		// as the deploy tap target.
		Actor deployArea = new Actor();
		deployArea.setBounds(255, 355, 110, 45);
		// The tap zone and its effect are added only for an owned mount other than 4 that is not
		// already taken; the taken one gets the dismount button instead.
		if (isBuy) {
			if(id != 4){
				if (MyData.gameData.isTakeMount() && id == MyData.gameData.getMountSelectId()) {
					leftGroup.addActor(dismountButton);
				} else {
					ui_juese_chuji.create(deployButton.getX() + 75, deployButton.getY() + 38,leftGroup);
					leftGroup.addActor(deployArea);
				}
			}
			// Does what deploy does: select and take this id, then rebuild the left panel.
			deployArea.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					MyData.gameData.setMountSelectId(id);
					MyData.gameData.setTakeMount(true);
					initroleLeftGroup(false);
					super.clicked(event, x, y);
				}
			});
		}
	}

	/** 初始化小头像 */
	private void initShowSmallHeads() {
		// Builds a wheel of 2 * roleNum heads in a clip group, so each role appears twice, half a
		// turn apart. placeSmallHeads lays them out from sumG; a drag turns sumG, a release snaps
		// it through resetSmallHead, and a tap on a side head starts a one-head slide. isClick
		// starts false for the new wheel.
		isClick = false;
		if (smallHeadGroup != null) {
			smallHeadGroup.clear();
			smallHeadGroup.remove();
		}
		smallHeadGroup = new GClipGroup();
		MyImage smallBgImg = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("63"), 70, 430, 0, true);
		
		img_select = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("61"), 333, 410, 4, true);
		
		img_select2 = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("62"), 513, 410, 4, true);
		smallHeadArray = new Array<MyImage>();
		// roleArray has to be built first, as initShowRole does, since its size sets the head
		// count: 3 roles give 6 heads named 0 to 5, spaced 80 px until placeSmallHeads moves them.
		for (int i = 0; i < roleArray.size * 2; i++) {
			String name = mountNameStrings[i];

			MyImage smallHeadImage = new MyImage(
					MyMainMenu.me.roleChoiceAtlas.findRegion(name), i * 80 + 82,
					437, 4, true);
			smallHeadImage.setName(i + "");
			smallHeadArray.add(smallHeadImage);
			smallHeadImage.addListener(new ClickListener() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					// x_down and x_up are this head's local x at press and release, so a move
					// under 10 px counts as a tap; larger moves are left to the wheel's drag
					// handling.
					if (Math.abs(x_down - x_up) < 10) {
						// A head right of x 340 is the next role and one left of x 100 the
						// previous, so the tap slides that way; the centre head does nothing.
						// isClick tells resetSmallHead not to add a refresh of its own.
						if (smallHeadImage.getX() > 340) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleLeft(roleArray));

						}
						else if (smallHeadImage.getX() < 100) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleRight(roleArray));
						}
					}

					super.clicked(event, x, y);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					x_down = x;
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					x_up = x;
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}
		smallHeadGroup.addActor(smallBgImg);
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}
		placeSmallHeads(smallHeadArray.get(0), smallHeadArray, 0);
		smallHeadGroup.addListener(new ActorGestureListener() {
			// This group's local x at press; the head listeners keep their own x_down and x_up.
			float downX;
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// A drag clears the tap flag and lays out the heads at the current sumG before
				// moving it 3 degrees in the drag's direction, so each pan event turns the wheel
				// by 3 whatever the drag speed.
				isClick = false;
				placeSmallHeads(smallHeadArray.get(0), smallHeadArray, deltaX);
				super.pan(event, x, y, deltaX, deltaY);
			}

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				downX = x;
				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Snapping runs only when this touch's down and up x differ, that is, after a
				// drag, whether it began on a head or on the background. A pure tap is left to
				// the head listener. Input stays off until the snap's closing rebuild.
				if (x != downX) {
					smallHeadGroup.setTouchable(Touchable.disabled);
					resetSmallHead(smallHeadGroup, smallHeadArray, isClick);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// The markers are added only while a mount is taken, so after dismounting the rebuilt
		// wheel has none.
		if (MyData.gameData.isTakeMount()) {
			smallHeadGroup.addActor(img_select);
			smallHeadGroup.addActor(img_select2);
		}
		// Clips drawing to 385 x 480 from the group's origin, so heads swung past x 385 are cut
		// off.
		smallHeadGroup.setClipArea(0, 0, 385, 480);
		leftGroup.addActor(smallHeadGroup);

		// Small arrow effects and tap zones flank the wheel at y 422 to 435: the left zone at x 20
		// goes to the previous role, the right zone at x 380 to the next.
		ui_JinJie_JianTou_L.create(30,435,leftGroup).setScale(0.5f, 0.5f);
		ui_JinJie_JianTou_R.create(400,435,leftGroup).setScale(0.5f, 0.5f);
		// 左右移动区域
		leftRightMove("070", 20, 422, 20, 25, roleArray, false);
		leftRightMove("069", 380, 422, 20, 25, roleArray, true);
	}

	/** 左侧 添加图片 */
	private void initroleLeftGroup(boolean isEnterGroup) {
		// Rebuilds the left panel for the field id; clearing the old group also drops its actions
		// and listeners. With isEnterGroup the new group starts at x -848 and slides to 0 in 0.3
		// s.
		if (leftGroup != null) {
			leftGroup.clear();
			leftGroup.remove();
			leftGroup = null;
		}
		leftGroup = new Group();

		MyImage bg_left = new MyImage(
						MyMainMenu.me.roleChoiceAtlas.findRegion("53"),
						0, 90, 0);
		leftGroup.addActor(bg_left);
		// Order matters here. initShowRole calls mountLev, which sets idLev, idLevMax and nameRegion
		// for initShowName. It also fills roleArray, which initShowSmallHeads reads.
		initShowRole();
		initShowName();
		initShowSmallHeads();
		// 左右移动区域
		leftRightMove("46", 10, 225, 40, 50, roleArray, false);
		leftRightMove("47", 380, 225, 40, 50, roleArray, true);
		
		// The big arrow effects mark the tap zones just added beside the picture: x 10 goes to the
		// previous role, x 380 to the next.
		ui_JinJie_JianTou_L.create(20,250,leftGroup);
		ui_JinJie_JianTou_R.create(400,250,leftGroup);

		if (isEnterGroup) {
			leftGroup.setPosition( -848, 0);
			leftGroup.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
		}
		addActor(leftGroup);
	}

	/**
	 * Always builds the mount panel for the field id.
	 */
	private void initroleRightGroup(boolean isEnterGroup) {
		initMountRightGroup(isEnterGroup);
	}

	/**
	 * Adds an invisible tap zone to the current leftGroup. leftORright true slides to the next
	 * role, false to the previous, and the whole left panel takes no touches until the slide's
	 * closing refresh builds a new one.
	 */
	private void leftRightMove(String imgString, final int x, final int y,
			final int w, final int h, final Array<MyImage> roleArray,
			final boolean leftORright) {
		Actor act = new Actor();
		act.setBounds(x, y, w, h);
		leftGroup.addActor(act);
		act.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				// Returning true claims the touch so the zone receives touchUp for it.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				leftGroup.setTouchable(Touchable.disabled);
				if (leftORright)
					leftGroup.addAction(selectRoleLeft(roleArray));
				else
					leftGroup.addAction(selectRoleRight(roleArray));
			}
		});
	}
	/** 加载粒子特效 */
	private void loadParticle(){
		// Each system loads its effect file from particle.pack; the panel builders call create on
		// them to place effects into a group.
		particle_mount1 = new GParticleSystem("UI_mount_ball.px", "particle.pack", 1, 1);
		particle_mount2 = new GParticleSystem("UI_mount_lion.px", "particle.pack", 1, 1);
		particle_mount3 = new GParticleSystem("UI_mount_leopard.px", "particle.pack", 1, 1);
		particle_roleBase = new GParticleSystem("UI_jusebj.px", "particle.pack", 1, 1);
		
		ui_anniu_goumai = new GParticleSystem("ui_anniu_goumai.px", "particle.pack", 1, 1);
		ui_anniu_shengji = new GParticleSystem("ui_anniu_shengji.px", "particle.pack", 1, 1);
		ui_juese_chuji = new GParticleSystem("ui_juese_chuji.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_L = new GParticleSystem("UI_JinJie_JianTou_L.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_R = new GParticleSystem("UI_JinJie_JianTou_R.px", "particle.pack", 1, 1);
		
	}
	/** 获取id相对应的坐骑等级 */
	private void mountLev(int id) {
		// Reads ownership, level and name region for the given id from the game data. Id 4 is
		// never owned, has level 1 and keeps the previous nameRegion; an id outside 0 to 4 changes
		// none of the three.
		switch (id) {
		case 0:
			isBuy = MyData.gameData.isMountPurchased_0();
			idLev = MyData.gameData.getMountLev_0();
			nameRegion = "104";
			break;
		case 1:
			isBuy = MyData.gameData.isMountPurchased_1();
			idLev = MyData.gameData.getMountLev_1();
			nameRegion = "105";
			break;
		case 2:
			isBuy = MyData.gameData.isMountPurchased_2();
			idLev = MyData.gameData.getMountLev_2();
			nameRegion = "002";
			break;
		case 3:
			isBuy = MyData.gameData.isMountPurchased_3();
			idLev = MyData.gameData.getMountLev_3();
			nameRegion = "";
			break;
		case 4:
			isBuy = false;
			idLev = 1;
			break;
		default:
			break;
		}
		// idLevMax comes from the mount table, or 999 when the table has no entry for id.
		MyMountData mountData = MyData.mountData.get(id);
		if (mountData != null)
			idLevMax = mountData.getLevelMax();
		else
			idLevMax = 999;
	}

	/** 复位小头像，调整位置 */
	private void resetSmallHead(final Group group,
			final Array<MyImage> smallHeadArray, boolean isClick) {
		// Snaps the wheel to a multiple of degree (60) at one degree per frame, then rebuilds both
		// panels. The % result has sumG's sign, hence four ranges: 0 < r < 30 and -60 < r <= -30
		// step down, -30 < r < 0 and 30 <= r < 60 step up, so a tie at 30 or -30 goes away from 0.
		// When r is 0 only the rebuild is added, and not even that when a head tap has queued a
		// slide that rebuilds at its end.
		yusumG = sumG % degree;
		if (yusumG < degree / 2 && yusumG > 0) {
			group.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {

					// +2 here and -3 in placeSmallHeads give a net -1 per frame.
					sumG = sumG + moveStep - 1;
					placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
					yusumG = sumG % degree;

					if (yusumG == 0) {
						return true;
					}
					return false;

				}
			}, refreshAction()));
		} else if (yusumG > -degree / 2 && yusumG < 0) {
			// Example: sumG -10 gives r -10 and climbs to 0 after 10 frames.
			group.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {
					// +4 here and -3 in placeSmallHeads give a net +1 per frame.
					sumG = sumG + moveStep + 1;
					placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
					yusumG = sumG % degree;

					if (yusumG == 0) {
						return true;
					}
					return false;

				}
			}, refreshAction()));
		} else if (yusumG > -degree && yusumG <= -degree / 2) {
			// Net -1 per frame toward the next lower multiple: sumG -40 has r -40 and reaches -60
			// after 20 frames.
			group.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {
					sumG = sumG + moveStep - 1;
					placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
					yusumG = sumG % degree;

					if (yusumG == 0) {
						return true;
					}
					return false;

				}
			}, refreshAction()));
		} else if (yusumG >= degree / 2 && yusumG < degree) {
			// Net +1 per frame toward the next higher multiple: sumG 40 reaches 60 after 20
			// frames. At 359 the step lands on 360, which placeSmallHeads turns into 0, giving r
			// 0.
			group.addAction(Actions.sequence(new Action() {
				@Override
				public boolean act(float delta) {
					sumG = sumG + moveStep + 1;
					placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
					yusumG = sumG % degree;

					if (yusumG == 0) {
						return true;
					}
					return false;

				}
			}, refreshAction()));
		} else if (!isClick)
			group.addAction(refreshAction());

	}

	/**
	 * 切换坐骑时 小头像组 向左右滑动图像
	 */
	private Action selectRoleLeft(final Array<MyImage> roleArray) {
		// Returns, without starting it, a sequence that swaps the big picture to the next role,
		// turns the wheel one head and rebuilds the panels. The effects are hidden when the
		// sequence is built, not when it runs.
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// Each frame adds 1 here and placeSmallHeads takes 3, a net -2. The step ends when
		// slideCountdown runs out: from 60 that is 30 frames, turning the wheel by one head spacing
		// of 60.
		// refreshAction then rebuilds both panels, which also brings back input the caller disabled.
		SequenceAction ac = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {

				sumG = sumG + moveStep - 2;
				slideCountdown = slideCountdown - 2;
				placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;

				if (slideCountdown <= 0) {
					slideCountdown = degree;
					return true;
				}
				return false;

			}
		}, refreshAction());

		SequenceAction ax = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				// Next role with wrap-around: with roleNum 3, id 2 gives m 0.
				int m = id + 1;
				if (m > roleNum - 1)
					m = 0;
				roleArray.get(m).setVisible(true);
				// The incoming picture jumps 200 px right and turns transparent at once; then both
				// slide 200 px left in 0.3 s while the old one fades out and the new one fades in.
				// The old picture stays shifted until the closing rebuild replaces all pictures.
				roleArray.get(m).moveBy(200, 0);
				roleArray.get(m).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f),
								Actions.alpha(0, 0.3f)));
				roleArray.get(m).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f),
								Actions.alpha(1, 0.3f)));
				// This runs before the wheel turns, so id already names the new role while ac
				// plays. placeSmallHeads may set it again from the largest head.
				id = m;
				return true;
			}
		}), ac);

		return ax;
	}

	/**
	 * 切换坐骑时 小头像组 向左右滑动图像
	 */
	private Action selectRoleLeftTwo(final Array<MyImage> roleArray,
			final int rareId) {

		// Unlike selectRoleLeft, the old picture is moved back 200 px once it has faded, so it
		// ends at its starting spot.
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// Same steps as selectRoleLeft, but the sequence does not end with refreshAction, so nothing
		// is rebuilt afterwards.
		SequenceAction ac = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {

				sumG = sumG + moveStep - 2;
				slideCountdown = slideCountdown - 2;
				placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;

				if (slideCountdown <= 0) {
					slideCountdown = degree;
					return true;
				}
				return false;

			}
		});

		SequenceAction ax = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				int m = id + 1;
				if (m > roleNum - 1)
					m = 0;
				roleArray.get(m).setVisible(true);
				roleArray.get(m).moveBy(200, 0);
				roleArray.get(m).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(
										Actions.moveBy(-200, 0, 0.3f),
										Actions.alpha(0, 0.3f)),Actions.moveBy(200, 0)));
				roleArray.get(m).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f),
								Actions.alpha(1, 0.3f)));
				id = m;
				return true;
			}
		}), ac);

		return ax;
	}

	/**
	 * Mirror of selectRoleLeft: goes to the previous role, slides the pictures 200 px to the right
	 * and turns the wheel the other way. The old picture is moved back 200 px after its fade, so
	 * it ends where it began.
	 */
	private Action selectRoleRight(final Array<MyImage> roleArray) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		SequenceAction ac = Actions.sequence(new Action() {

			@Override
			public boolean act(float delta) {
					// Net +2 per frame after the -3 in placeSmallHeads, turning the wheel the other way
					// over the same countdown.
					sumG = sumG + moveStep + 2;
					slideCountdown = slideCountdown - 2;
					placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
					yusumG = sumG % degree;					
					if (slideCountdown <= 0) {
						slideCountdown = degree;
						return true;
					}
					return false;
			}
		}, refreshAction());

		SequenceAction ax = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				// Previous role with wrap-around: with roleNum 3, id 0 gives m 2.
				int m = id - 1;
				if (m < 0)
					m = roleNum - 1;
				roleArray.get(m).setVisible(true);
				roleArray.get(m).moveBy(-200, 0);
				roleArray.get(m).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(
										Actions.moveBy(200, 0, 0.3f),
										Actions.alpha(0, 0.3f)),Actions.moveBy(-200, 0)));
				roleArray.get(m).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f),
								Actions.alpha(1, 0.3f)));
				id = m;
				return true;
			}
		}), ac);

		return ax;
	}

	private Action selectRoleRightTwo(final Array<MyImage> roleArray) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// Same as selectRoleRight without the closing refreshAction rebuild.
		SequenceAction ac = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {

				sumG = sumG + moveStep + 2;
				slideCountdown = slideCountdown - 2;
				placeSmallHeads(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;

				if (slideCountdown <= 0) {
					slideCountdown = degree;
					return true;
				}
				return false;

			}
		});

		SequenceAction ax = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				int m = id - 1;
				if (m < 0)
					m = roleNum - 1;
				roleArray.get(m).setVisible(true);
				roleArray.get(m).moveBy(-200, 0);
				roleArray.get(m).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(
										Actions.moveBy(200, 0, 0.3f),
										Actions.alpha(0, 0.3f)),Actions.moveBy(-200, 0)));
				roleArray.get(m).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f),
								Actions.alpha(1, 0.3f)));
				id = m;
				return true;
			}
		}), ac);

		return ax;
	}

	/** 调整小头像位置 */
	private void placeSmallHeads(MyImage referenceImage, Array<MyImage> heads,
			float deltaX) {
		// Lays the heads on a ring from sumG, sets id to the largest head's role, puts the markers
		// on the saved mount's larger head, sets draw order, and then turns sumG by moveStep in
		// the sign of deltaX.
		for (int i = 0; i < heads.size; i++) {
			// Heads are 360 / size degrees apart, 60 for 6 heads, and x is the sine of each head's
			// angle spread 152 px around 264. At sumG 0 head 0 sits at 264 - w/2, head 1 near 264
			// + 132 - w/2 and head 3 back at 264 - w/2, w being the first head's width.
			float x = MathUtils.sinDeg(sumG + 360 / heads.size * i);
			heads.get(i).setX(
					x * 152 + 264 - referenceImage.getWidth() / 2);
			heads
					.get(i)
					.setOrigin(heads.get(i).getWidth() / 2,
							heads.get(i).getHeight() / 2);
			// Scale uses half of sumG plus 180 / size per head, so heads i and i + roleNum are 90
			// degrees apart here and never both large: at sumG 0 head 0 gets 1 and head 3 gets 0.
			// Cubing steepens the fall-off, cos 0.866 giving 0.65, and heads with cos below 0.71
			// are hidden.
			float cos = Math
					.abs(MathUtils.cosDeg(sumG / 2 + i * 180 / heads.size));
			heads.get(i).setScale(cos * cos * cos);
			if (cos < 0.71)
				heads.get(i).setVisible(false);
			else
				heads.get(i).setVisible(true);
		}
		// 选中的坐骑在小头像中出现两次，取较大的那一个
		int resultId = MyData.gameData.getMountSelectId();
		// Needs a saved id in 0 to roleNum - 1, so that both resultId and resultId + roleNum index
		// a head.
		if (heads.get(resultId).getScaleX() < heads.get(
				resultId + roleNum).getScaleX())
			resultId = resultId + roleNum;

		if(img_select != null){
			img_select.setOrigin(img_select.getWidth() / 2,
						img_select.getHeight() / 2);
			img_select2.setOrigin(img_select2.getWidth() / 2,
					img_select2.getHeight() / 2);
			img_select.setScale(heads.get(resultId).getScaleX());
			img_select2.setScale(heads.get(resultId).getScaleX());
			// The markers shift 30 px right and 20 px down per unit of the head's scale, so they
			// follow the head as it shrinks.
			img_select.setX(heads.get(resultId).getX()
						+ heads.get(resultId).getScaleX() * 30);
			img_select2.setX(heads.get(resultId).getX()
						+ heads.get(resultId).getScaleX() * 30);
			img_select.setY(heads.get(resultId).getY()
						- heads.get(resultId).getScaleY() * 20);
			img_select2.setY(heads.get(resultId).getY()
						- heads.get(resultId).getScaleY() * 20);
		}
		// Maps each head index to its role, 0 to roleNum - 1 twice, and is swapped in step with
		// sortedHeads so the two stay paired.
		Array<Integer> smallHeadId = new Array<Integer>();
			
		for (int i = 0; i < roleNum; i++) {
			smallHeadId.add(i);
		}
		for (int i = 0; i < roleNum; i++) {
			smallHeadId.add(i);
		}

		Array<MyImage> sortedHeads = new Array<MyImage>();
			
			for (int i = 0; i < heads.size; i++) {
				sortedHeads.add(heads.get(i));
			}
			
			// Bubble sort by scale, largest first; equal scales are not swapped, so the
			// lower-numbered head wins a tie. z-index is set as it goes, and the largest head is
			// then raised above the rest.
			for (int i = 0; i < sortedHeads.size - 1; i++) {
				for (int j = 0; j < sortedHeads.size - i - 1; j++) {
					if (sortedHeads.get(j).getScaleX() < sortedHeads.get(j + 1)
							.getScaleX()) {
						sortedHeads.swap(j, j + 1);
						smallHeadId.swap(j, j + 1);
					}
				}
				sortedHeads.get(i).setZIndex(sortedHeads.size - i - 1);
			}

			// id becomes the largest head's role. During a slide it switches to the new role once
			// the new head grows past the old one, and at the end it agrees with the value the
			// slide set.
			id = smallHeadId.get(0);
			sortedHeads.get(0).setZIndex(sortedHeads.size);
		// Only the sign of deltaX counts: each call moves sumG by moveStep (3), and a zero delta
		// leaves it alone. Callers pass -1 to get a fixed -3 after changing sumG themselves.
		if (deltaX < 0) {
			sumG -= moveStep;
		} else if (deltaX > 0) {
			sumG += moveStep;
		}

		// Keeps sumG between -360 and 360. Sine repeats every 360 degrees and |cos| of half the
		// angle every 180, so jumping from ±360 to 0 changes no head's place or size.
		if (sumG >= 360) {
			sumG = 0;
		} else if (sumG <= -360) {
			sumG = 0;
		}
	}
	
	/** 返回功能 退出角色选择界面 */
	public void exitRoleChoose() {
		// Slides both panels out and fades the mask over 0.3 s; after a 0.3 s delay it drops the
		// particle systems, resets roleScreenId and calls free.
		rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
		leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
		mengban.addAction(Actions.alpha(0, 0.3f));
		Action acts = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				particle_mount1 = null;
				particle_mount2 = null;
				particle_mount3 = null;
				particle_roleBase = null;
				ui_anniu_goumai = null;
				ui_anniu_shengji = null;
				ui_juese_chuji = null;
				ui_JinJie_JianTou_L = null;
				ui_JinJie_JianTou_R = null;
				
				roleScreenId = 0;
				free();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.delay(0.3f), acts));
	}

	/**
	 * Takes the mask off the map layer, where init put it, and removes this group from its parent.
	 */
	public void free(){
		GStage.removeActor(GLayer.map, mengban);
		remove();
	}
	/**
	 * Order matters: degree and sumG are set before any layout, and loadParticle runs before the
	 * panels, whose builders call create on the particle systems.
	 */
	public void init() {		
		new GameNullOne();
		new GameNullTwo();
		new GameNullThree();
		
		me = this;
		// The screen opens on the mount saved as selected.
		id = MyData.gameData.getMountSelectId();
		MyMainMenu.me.keyId = 2;
		// With roleNum 3 this gives 360 / 3 / 2 = 60, the sumG distance between neighbouring
		// heads. It replaces the field's starting value of 36, also as the countdown of a slide.
		degree = 360 / roleNum / 2;
		slideCountdown = degree;
		// Starts the wheel with the saved mount's head in front: id 1 gives sumG -60, which puts
		// head 1 at sine 0 and scale 1, and id 2 gives -120 with head 2 in front.
		sumG = -id * degree;
		
		loadParticle();
		
		mainQuestFont = GRes.loadFont("medal.fnt");
		mainQuestFont.getData().markupEnabled = true;

		// A mask over the whole 848 x 480 stage on the map layer, starting transparent and fading
		// in over 2 s.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		mengban.addAction(Actions.sequence(Actions.alpha(0),
				Actions.alpha(1, 2)));
		GStage.addToLayer(GLayer.map, mengban);

		initroleLeftGroup(true);
		initroleRightGroup(true);

		MySecretUtil.checkOk();
	}
	/** 坐骑升级 花费 等级判定 */
	public void roleUpLev(int id) {

		// Charges the upgrade cost for the current level, raises and stores the level, then
		// rebuilds the panels and places the level-up effects. The caller passes the shown id,
		// whose level is held in idLev. MyMainMenu.shengjiLvSprite has to exist first, as
		// upButton's touchUp makes sure.
		int gold = MyData.gameData.getGold();
		int diamond = MyData.gameData.getDiamond();
		
		MyMount myMount = new MyMount(id, idLev);
		if (myMount.getUpCostType() == 0) {
			// Money equal to the cost is enough and leaves 0. When short, the effect upButton
			// added is removed and nothing is charged or saved.
			if (gold - myMount.getUpCost() < 0) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.me.initPrompt(0);//金币不足
				MyMainMenu.shengjiLvSprite.remove();
				return;
			}
			MyData.gameData.setGold(gold - myMount.getUpCost());
			// The record is written once the money is taken, before the level setters run; the
			// write at the end stores the new level too.
			MyMainMenu.saveMedalData(8, myMount.getUpCost());
			GRecord.writeRecord(0, MyData.gameData);
			myMount.setLevelData(myMount.getLevel() + 1);
			if (MySwitch.isStatistics)
				GMain.payInter.updateSpend("坐骑_" + myMount.getCname() + "_等级_"
						+ myMount.getLevel());
			// Stores the new level in this mount's own field of the game data; mount 3 has no
			// medal entry here.
			switch (myMount.getId()) {
			case 0:
				MyData.gameData.setMountLev_0(myMount.getLevel());
				MyMainMenu.saveMedalData(19, 0);
				break;
			case 1:
				MyData.gameData.setMountLev_1(myMount.getLevel());
				MyMainMenu.saveMedalData(21, 0);
				break;
			case 2:
				MyData.gameData.setMountLev_2(myMount.getLevel());
				MyMainMenu.saveMedalData(23, 0);
				break;
			case 3:
				MyData.gameData.setMountLev_3(myMount.getLevel());
				break;
			default:
				break;
			}

		} else if (myMount.getUpCostType() == 1) {
			if (diamond - myMount.getUpCost() < 0) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.me.initPrompt(1);//钻石不足
				MyMainMenu.shengjiLvSprite.remove();
				return;
			}
			MyData.gameData.setDiamond(diamond - myMount.getUpCost());
			MyMainMenu.saveMedalData(8, myMount.getUpCost());
			GRecord.writeRecord(0, MyData.gameData);
			myMount.setLevelData(myMount.getLevel() + 1);
			if (MySwitch.isStatistics)
				GMain.payInter.updateSpend("坐骑_" + myMount.getCname() + "_等级_"
						+ myMount.getLevel());
			switch (myMount.getId()) {
			case 0:
				MyData.gameData.setMountLev_0(myMount.getLevel());
				MyMainMenu.saveMedalData(19, 0);
				break;
			case 1:
				MyData.gameData.setMountLev_1(myMount.getLevel());
				MyMainMenu.saveMedalData(21, 0);
				break;
			case 2:
				MyData.gameData.setMountLev_2(myMount.getLevel());
				MyMainMenu.saveMedalData(23, 0);
				break;
			case 3:
				MyData.gameData.setMountLev_3(myMount.getLevel());
				break;
			default:
				break;
			}
		}
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();

		GSound.playSound("u_level_up.ogg");
		

		// Each upgrade adds 5 to the active value, and a gift is added when the value stands at 95
		// in its hundred just before: 195 gives a gift and becomes 200, 190 becomes 195 with no
		// gift.
		if (MyData.gameData.getActiveValue() % 100 == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()
				+ 5);
		// The rebuild runs mountLev again, so from here idLev holds the new level and img_up is
		// the arrow of the new panel.
		initroleLeftGroup(false);
		initroleRightGroup(false);
		/** 升级成功特效 */
		MyMainMenu.roleUpLevSprite = MyMainMenu.particle_roleUpLev.create(165, 250, leftGroup);
		MyMainMenu.roleUpLevSprite1= MyMainMenu.particle_roleUpLev1.create(165, 250, leftGroup);
		

		// The field is reassigned here and again below whenever img_up exists, so it ends up
		// holding only the last effect made.
		MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(150, 117, leftGroup);
		if (img_up != null) {
			// With new levels 6, 11, 16 and so on the effect goes 147 px above the arrow, with
			// other levels 36 px below it.
			if (idLev % 5 == 1) {
				MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY() + 147, rightGroup);
			} else {
				MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY() - 36, rightGroup);	
			}
			
		}
		// The medal updates and the final write run after the effects, storing the new level,
		// active value and gift count.
		MyMainMenu.saveMedalData(13, 0);
		MyMainMenu.saveMedalData(15, 0);
		MyMainMenu.saveMedalData(17, 0);
		GRecord.writeRecord(0, MyData.gameData);
	}

}
