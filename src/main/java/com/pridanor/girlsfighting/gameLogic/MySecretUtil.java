/*
 * Asks a remote service whether the installed package and its key digest are accepted. If they are
 * not, it covers the screen with a message whose only button closes the app. checkOk runs the
 * check only when MySwitch.isCheckKey is set and payInter reports a network. getNetSignature posts
 * a JSON body with the package name, the MD5 hex of payInter.getMskey() and fixed ids. The reply
 * is stored in isShow, so later calls either skip the request or show the overlay again without
 * asking the server.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.alibaba.fastjson.JSONObject;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoadAssets;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MySecretUtil {
	public static String keyStr;
	/**
	 * 0 means no answer yet, 1 means accepted and -1 means rejected. A failed or cancelled request
	 * leaves it at 0, so the next check sends again.
	 */
	public static int isShow = 0;
	/**
	 * 计算MD5摘要,返回32位长的16进制字符串
	 * @param value
	 * @return
	 */
	public static String byteToMD5(byte[] value) {
		byte[] secretBytes = null;
		if(value!=null){
			// 生成一个MD5加密计算摘要
			MessageDigest md;
			try {
				md = MessageDigest.getInstance("MD5");
				// 计算摘要
				secretBytes = md.digest(value);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				return "";
			}
		}
		if(secretBytes != null){
			//将16进制数字 转换为32位的字符串,不足32位的前面补零
			StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
			for (int i = 0, len = secretBytes.length; i < len; i++) {
		        // A byte of -1 becomes 255, which prints as "ff" instead of a negative number.
		        int temp = secretBytes[i] & 0xff; //转为无符号值
		        // Integer.toHexString(10) gives "a", so the leading "0" turns it into "0a" and
		        // keeps every byte at two digits.
		        if(temp < 0x10){ //0x表示16进制
		            md5code.append("0");
		        }
		        md5code.append(Integer.toHexString(temp));
		    }
			return md5code.toString();
		}else{
			return "";
		}
	}
	
	public  static  void  checkOk(){
		if(MySwitch.isCheckKey){
			if(GMain.payInter!=null&&GMain.payInter.isNetwork()){
				getNetSignature();
			}
		}
	}
	public static void getNetSignature(){
		
		// The request is sent only in state 0. Until a reply arrives, repeated calls send further
		// requests.
		if(isShow==0){
			Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST); 
		    httpRequest.setTimeOut(10000);
		    httpRequest.setUrl("http://sdk.paygate.example/pay/api.php"); 
		    JSONObject callbackObj = new JSONObject();
		    callbackObj.put("op", "safe_check");
		    JSONObject valueObj = new JSONObject();
		    valueObj.put("packagename", GMain.payInter.getPackName());
		    // Sent under the key "secrect", as the code has it. The value is "" when payInter is
		    // null.
		    valueObj.put("secrect", getSignature());
		    valueObj.put("cid", "TT5");
		    valueObj.put("pid", GMain.payInter.getPID());
		    valueObj.put("app_id", "YOUR_APP_ID");
		    
		    callbackObj.put("config", valueObj);
		    httpRequest.setContent(callbackObj.toString());
		    //发送请求       
		    Gdx.net.sendHttpRequest (httpRequest, new Net.HttpResponseListener() {
		      @Override
		      public void handleHttpResponse(Net.HttpResponse response){
		    	  // Removes the waiting indicator before the reply is parsed.
		    	  MyMainMenu.removeWait();
		        String result = response.getResultAsString();
		        JSONObject retObj = JSONObject.parseObject(result);
		        String retResult=retObj.getString("result");
		        // Both "ok" and "unknown" count as accepted. Any other result marks the check
		        // rejected and shows the overlay at once.
		        if(retResult.equals("ok")||retResult.equals("unknown")){
		        	isShow = 1;
		        }else{
		        	isShow = -1;
		        	showTile();
		        }
		      }
		         
		      public void failed(Throwable t) {
		      }
		         
		      public void cancelled(){
		      }
		    });
		}else if(isShow==-1){
			showTile();
		}
	}
	public static String getSignature(){
		return GMain.payInter!=null?byteToMD5(GMain.payInter.getMskey()):"";
	}
	
	/**
	 * Puts a tinted 848x480 rectangle on the top layer. Over it goes a group holding a panel, a
	 * title, the message, a decoration and a "yes" button, all placed around the point (424, 240).
	 */
	private static void showTile(){
		GShapeSprite img = new GShapeSprite();
		img.createRectangle(true, 0, 0, 848, 480);
		img.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, img);
		Group grp = new Group();
		MyImage img1 = new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424
				,240,4);

		MyImage img5 = new MyImage(MyMainMenu.publicAtlas.findRegion("004"),424
				,82,4);
		// The message tells the user that the package is a cracked build and asks them to install
		// it from an official channel.
		String smess = "您正在使用的是破解版本包"+"\n"+"请使用正规渠道包";
		Label label = new Label(smess, new Label.LabelStyle(MyLoadAssets.hanFont,new Color(Color.PURPLE)));
		// Centers the label horizontally on x = 424, half of the 848 width.
		label.setPosition(424-label.getWidth()/2, 200);
		MyImage img2 = new MyImage(MyMainMenu.publicAtlas.findRegion("037"),720
				,290,4);
		
		MyImgButton yesBtn = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001")
				, 356, 346, "yes", 0);
		

		grp.addActor(img1);
		grp.addActor(label);
		grp.addActor(img5);
		grp.addActor(yesBtn);
		grp.addActor(img2);
		
		GStage.addToLayer(GLayer.top, grp);
		
		ScaleToAction sta = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// Setting the origin at the center makes the group grow from the middle. It scales from
		// 0.3 to 1 over 0.3 seconds with a pow3Out ease.
		grp.setOrigin(424, 240);
		grp.setScale(0.3f);
		grp.addAction(sta);
		
		yesBtn.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch, so this listener also receives touchUp.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, 
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				// With no payInter the process ends directly; otherwise payInter's own exit is
				// used.
				if(GMain.payInter==null){
					System.exit(0);
				}else{
					GMain.payInter.exit(true);
				}
					
		   }
		});
	}
}
