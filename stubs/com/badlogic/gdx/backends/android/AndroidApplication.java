/*
 * STAND-IN for libGDX's Android backend: an Activity whose initialize() runs the game on libGDX's
 * headless backend with a GL20 that draws nothing. The real backend needs an EGL surface, which
 * this host (Robolectric) does not have. The GL stand-in reports shaders and programs as built,
 * hands out fresh names from calls that return int (no error from glGetError), and answers every other call with zero,
 * false or null, so textures, fonts, sprite batches and stages work without a screen.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class AndroidApplication extends Activity {
	private HostApplication application;

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		Gdx.gl = Gdx.gl20 = newNoDrawGL20();
		application = new HostApplication(listener);
	}

	/** Ends the game loop, which pauses and disposes the game, and waits for it. */
	@Override
	protected void onDestroy() {
		if (application != null) {
			application.stop();
		}
		super.onDestroy();
	}

	private static class HostApplication extends HeadlessApplication {
		HostApplication(ApplicationListener listener) {
			super(listener, new HeadlessApplicationConfiguration());
		}

		void stop() {
			exit();
			try {
				mainLoopThread.join(10000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private static GL20 newNoDrawGL20() {
		final AtomicInteger names = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> type = method.getReturnType();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int pname = (Integer) args[1];
				boolean status = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
				((IntBuffer) args[2]).put(0, status ? 1 : 0);
				return null;
			}
			if (type == int.class) {
				return name.equals("glGetError") ? GL20.GL_NO_ERROR : names.incrementAndGet();
			}
			if (type == boolean.class) {
				return false;
			}
			if (type == float.class) {
				return 0f;
			}
			if (type == String.class) {
				return "";
			}
			return null;
		});
	}
}
