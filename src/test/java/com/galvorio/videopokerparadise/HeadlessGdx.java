package com.galvorio.videopokerparadise;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;

/**
 * Test helper: libGDX's headless backend with a mocked GL20 that accepts every shader, and an
 * input that keeps the processor the screens set, so tests touch the stage as a player does.
 */
public final class HeadlessGdx {
	private static InputProcessor processor;
	private static float height;

	public static synchronized void start() {
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.preferencesDirectory = ".prefs-test/";
			new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Input input = mock(Input.class);
		doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;
	}

	/** Empties the named preferences so each test starts as a first launch. */
	public static void clearPreferences(String name) {
		Gdx.app.getPreferences(name).clear();
		Gdx.app.getPreferences(name).flush();
	}

	/** Sets the window size the screens are resized to; touches use the same pixels. */
	public static void window(com.badlogic.gdx.ApplicationListener game, int width, int h) {
		height = h;
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return width; }
			@Override public int getHeight() { return h; }
			@Override public int getBackBufferWidth() { return width; }
			@Override public int getBackBufferHeight() { return h; }
		};
		game.resize(width, h);
	}

	/** A tap at (x, y) of the window, y counted from the bottom as in the screens' layouts. */
	public static void tap(float x, float y) {
		processor.touchDown((int) x, (int) (height - y), 0, Input.Buttons.LEFT);
		processor.touchUp((int) x, (int) (height - y), 0, Input.Buttons.LEFT);
	}

	/** One frame of the 320x480 game with a tap at (x, y), y from the bottom; its screens poll Gdx.input. */
	public static void touch(com.badlogic.gdx.ApplicationListener game, int x, int y) {
		when(Gdx.input.justTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn(x);
		when(Gdx.input.getY()).thenReturn((int) height - y);
		game.render();
		when(Gdx.input.justTouched()).thenReturn(false);
	}
}
