package com.pridanor.girlsfighting;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.IntBuffer;

/** Runs the game on the headless backend, GL mocked, with a 848 x 480 screen and frames driven by the test. */
public final class TestGame {
	public static GMain main;
	public static DesktopPlatform platform;
	private static boolean ready;

	/** Starts the game; a fresh record unless keepRecord, which restarts over the saved one. */
	public static void start(boolean keepRecord) {
		if (!ready) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
				Object[] args = invocation.getArguments();
				if (args.length == 3 && args[2] instanceof IntBuffer
						&& (args[1].equals(GL20.GL_COMPILE_STATUS) || args[1].equals(GL20.GL_LINK_STATUS))) {
					((IntBuffer) args[2]).put(0, 1);
				}
				return invocation.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(invocation);
			});
			Graphics graphics = mock(Graphics.class);
			when(graphics.getWidth()).thenReturn(848);
			when(graphics.getHeight()).thenReturn(480);
			when(graphics.getBackBufferWidth()).thenReturn(848);
			when(graphics.getBackBufferHeight()).thenReturn(480);
			when(graphics.getDeltaTime()).thenReturn(1 / 60f);
			Gdx.graphics = graphics;
			// The licence check's request goes to a closed port on this machine; the licence test points it at the stand-in.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(closedPort()));
			ready = true;
		}
		if (!keepRecord) {
			Gdx.files.local("save").deleteDirectory();
		}
		platform = spy(new DesktopPlatform());
		main = new GMain(platform);
		main.create();
		main.resize(848, 480);
	}

	private static int closedPort() {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			main.render();
		}
	}

	/** A touch down and up at a point of the stage, which here is also the point of the screen. */
	public static void tap(int x, int y) {
		Stage stage = GStage.getStage();
		stage.touchDown(x, y, 0, 0);
		stage.touchUp(x, y, 0, 0);
	}

	/** A touch at (x, y) dragged by dx in steps of stepX, then released. */
	public static void drag(int x, int y, int stepX, int steps) {
		Stage stage = GStage.getStage();
		stage.touchDown(x, y, 0, 0);
		for (int i = 1; i <= steps; i++) {
			stage.touchDragged(x + stepX * i, y, 0);
		}
		stage.touchUp(x + stepX * steps, y, 0, 0);
	}

	/** Whether a passing message with this text is on the screen. */
	public static boolean hinted(String text) {
		for (Actor actor : GStage.getLayer(GLayer.most).getChildren()) {
			if (actor instanceof Label && ((Label) actor).textEquals(text)) return true;
		}
		return false;
	}
}
