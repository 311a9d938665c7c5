/*
 * Tests the game's desktop behaviour without a display. Texture and SpriteBatch constructions are
 * replaced by Mockito mocks, and input and audio are mocked. Real LwjglFiles checks that the asset
 * paths exist on disk. setUp builds, creates and resizes a fresh game for each test, and tearDown
 * closes the construction mocks. Tests drive the game by calling render repeatedly, sleeping to
 * let the splash stages expire, and stubbing touch state before each render.
 */
package ar.com.IxveVan;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;

public class DjProjectTest {
	private MockedConstruction<Texture> textures;
	private MockedConstruction<SpriteBatch> batches;
	private final List<Music> music = new ArrayList<Music>();
	private final List<FileHandle> sounds = new ArrayList<FileHandle>();
	private DjProject game;

	@Before
	public void setUp() {
		// Each Texture construction asserts that its FileHandle argument exists, so a missing
		// image fails create().
		textures = mockConstruction(Texture.class, (texture, context) -> assertTrue(((FileHandle) context.arguments().get(0)).exists()));
		batches = mockConstruction(SpriteBatch.class);
		Gdx.files = new LwjglFiles();
		Gdx.input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		// Each newMusic call records its file and returns a fresh mock, so music.get(i) and
		// sounds.get(i) follow load order.
		when(Gdx.audio.newMusic(any())).thenAnswer(call -> {
			sounds.add(call.getArgument(0));
			music.add(mock(Music.class));
			return music.get(music.size() - 1);
		});
		game = new DjProject();
		game.create();
		// A 340x480 screen gives 56-pixel columns (340/6 truncated) and 120-pixel rows (480/4).
		game.resize(340, 480);
	}

	@After
	public void tearDown() {
		textures.close();
		batches.close();
	}

	private Texture texture(int index) {
		return textures.constructed().get(index);
	}

	private SpriteBatch batch() {
		return batches.constructed().get(0);
	}

	/**
	 * Two sleeps of 3.1 s let both splash stages end, and the extra renders reach the grid.
	 */
	private void toGrid() throws InterruptedException {
		game.render();
		Thread.sleep(3100);
		game.render();
		Thread.sleep(3100);
		game.render();
		game.render();
	}

	/**
	 * Stubs stay in force after each call, so the touch remains held until it is restubbed.
	 */
	private void touch(int x, int y) throws InterruptedException {
		Thread.sleep(200);
		when(Gdx.input.isTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn(x);
		when(Gdx.input.getY()).thenReturn(y);
		game.render();
	}

	@Test
	public void createLoadsEveryImageAndSound() {
		assertEquals(7, textures.constructed().size());
		assertEquals(24, sounds.size());
		for (int i = 0; i < 24; i++) {
			assertEquals("data/Sounds/" + i + ".ogg", sounds.get(i).path());
			assertTrue(sounds.get(i).exists());
		}
	}

	@Test
	public void splashShowsBothLogosThenTheGrid() throws InterruptedException {
		game.render();
		game.render();
		verify(batch(), times(2)).draw(texture(1), 10, -340 + 240 + 20, 320, 340);
		verify(batch(), never()).draw(eq(texture(2)), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		Thread.sleep(3100);
		game.render();
		game.render();
		verify(batch()).draw(texture(2), 0, -340 + 240 + 60, 340, 340);
		Thread.sleep(3100);
		game.render();
		game.render();
		verify(batch()).draw(texture(5), 0, 360, 56, 120);
	}

	@Test
	public void gridHasARedTopRowOverBlueRows() throws InterruptedException {
		toGrid();
		for (int column = 0; column < 6; column++) {
			verify(batch()).draw(texture(5), column * 56, 360, 56, 120);
			for (int row = 0; row < 3; row++)
				verify(batch()).draw(texture(3), column * 56, row * 120, 56, 120);
		}
	}

	@Test
	public void blueCellPlaysItsSoundOnceAndEdgesClamp() throws InterruptedException {
		toGrid();
		touch(60, 200);
		// The touch is still held for this render, but play must be counted only once.
		game.render();
		verify(music.get(5), times(1)).play();
		verify(music.get(5)).setLooping(false);
		verify(batch()).draw(texture(4), 56, 240, 56, 120);
		// 339/56 is 6, clamped to column 5, and 479/120 is row 3, so the sound is 5*4+3 = 23.
		touch(339, 479);
		verify(music.get(23)).play();
	}

	@Test
	public void redCellLoopsStopsAndSwaps() throws InterruptedException {
		toGrid();
		touch(0, 0);
		verify(music.get(0)).play();
		verify(music.get(0)).setLooping(true);
		// With isPlaying stubbed true, the second touch is expected to stop the loop and draw
		// texture 6.
		when(music.get(0).isPlaying()).thenReturn(true);
		touch(0, 0);
		verify(batch()).draw(texture(6), 0, 360, 56, 120);
		verify(music.get(0)).stop();
		touch(60, 0);
		// Touching column 2 (index 8) must stop the loop started at column 1 (index 4), even
		// though its isPlaying is unstubbed.
		touch(120, 0);
		verify(music.get(4)).stop();
		verify(music.get(8)).play();
		verify(music.get(8)).setLooping(true);
	}

	@Test
	public void disposeFreesEverySoundImageAndTheBatch() {
		game.dispose();
		for (Music sound : music)
			verify(sound).dispose();
		for (Texture texture : textures.constructed())
			verify(texture).dispose();
		verify(batch()).dispose();
	}
}
