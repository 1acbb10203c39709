/*
 * Runs the licence check against a local HTTP server, reached as the HTTP proxy, that answers
 * every posted check with a refusal. It expects a dialog on the top layer whose yes button ends
 * both the platform and Gdx.app. The second test checks byteToMD5.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pridanor.girlsfighting.LicenceServer;
import com.pridanor.girlsfighting.TestGame;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;

class MySecretUtilTest {

	@Test
	void refusedCheckShowsTheDialogWhoseYesButtonEndsTheGame() throws Exception {
		// Port 0 takes a free port. The proxy port, Gdx.app and isShow are restored in finally, so
		// later tests get the closed port again.
		HttpServer server = LicenceServer.start(0);
		String proxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		Application app = Gdx.app;
		try {
			TestGame.start(false);
			Group top = GStage.getLayer(GLayer.top);
			long end = System.currentTimeMillis() + 10000;
			Actor yes;
			// The dialog arrives while the test sleeps, with no frames run, so it is polled for up
			// to ten seconds until yes has two listeners.
			while ((yes = top.findActor("yes")) == null || yes.getListeners().size < 2) {
				assertTrue(System.currentTimeMillis() < end, "no dialog");
				Thread.sleep(20);
			}
			assertEquals(-1, MySecretUtil.isShow);
			assertTrue(top.getChild(0) instanceof GShapeSprite);
			// The spy is put in only now, to catch the exit that the tap makes.
			Gdx.app = spy(app);
			TestGame.frames(20);
			TestGame.tap(420, 370);
			verify(TestGame.platform).exit(true);
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
			server.stop(0);
			System.setProperty("http.proxyPort", proxyPort);
			MySecretUtil.isShow = 0;
		}
	}

	@Test
	void byteToMD5GivesTheHexDigestOrEmpty() {
		assertEquals("9098b617171e5464c43a69093fed6963", MySecretUtil.byteToMD5("abc".getBytes(StandardCharsets.UTF_8)));
		// null gives the empty string, not an exception.
		assertEquals("", MySecretUtil.byteToMD5(null));
	}
}
