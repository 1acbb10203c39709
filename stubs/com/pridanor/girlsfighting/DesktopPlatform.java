package com.pridanor.girlsfighting;

import com.badlogic.gdx.Gdx;
import com.pridanor.girlsfighting.core.util.GMessage;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the platform and billing SDK behind GMain.payInter, which the desktop does not have.
 * Billing answers unpaid (GMessage.sendFail); only a test's own call to answerPaid() makes the next
 * payment answer paid.
 */
public class DesktopPlatform implements GMain.PayInterface {
	private boolean paid;

	public void answerPaid() {
		paid = true;
	}

	@Override
	public void send(int index) {
		if (paid) {
			paid = false;
			GMessage.sendSuccess();
		} else {
			GMessage.sendFail();
		}
	}

	@Override
	public void updateSpend(String event) {
		Gdx.app.log("spend", event);
	}

	@Override
	public boolean isNetwork() {
		return true;
	}

	@Override
	public String getPackName() {
		return "com.pridanor.girlsfighting";
	}

	@Override
	public String getPID() {
		return "desktop";
	}

	@Override
	public byte[] getMskey() {
		return getPackName().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public void exit(boolean isExit) {
		Gdx.app.exit();
	}
}
