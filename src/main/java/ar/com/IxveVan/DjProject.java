/*
 * Runs a touch sound board. create loads the textures and 24 clips, and render, called every
 * frame, shows two logos for just over three seconds each and then a 6 by 4 pad grid. GetPosition
 * turns a touch into a clip index: top-row pads start or switch a looping base clip held in
 * musicBase, and the other pads play their clip once. resize must run before the grid is drawn,
 * because the cell sizes divide width and height.
 */
package ar.com.IxveVan;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Calendar;
import java.util.Date;

public class DjProject implements ApplicationListener {
	private Music[] music;
	private Texture background;
	private Texture logo;
	private Texture logo2;
	private Texture AzulOff;
	private Texture AzulOn;
	private Texture RojoOff;
	private Texture RojoOn;

	/**
	 * One timestamp is shared by the splash timer and the tap throttle, and it is reset on each
	 * step change or accepted tap.
	 */
	private Date lastTime;
	/**
	 * The looping base clip now playing, or null when none is.
	 */
	private Music musicBase;
	
	private int width;
	private int height;

	private final int rows = 4;
	private final int columns = 6;
	private int xPressed = 0;
	private int yPressed = 0;
	private SpriteBatch spriteBatch;
	private int drawWhat = 0; //0:turtle logo, 1:DjProject logo, 2:sound grid

	@Override
	public void create () {		
		spriteBatch = new SpriteBatch();
		background = new Texture(Gdx.files.internal("data/background.png"));
		logo = new Texture(Gdx.files.internal("data/FTurtle512X512_.png"));
		logo2 = new Texture(Gdx.files.internal("data/djProject_512X512.png"));
		AzulOff = new Texture(Gdx.files.internal("data/AzulOff.png"));
		AzulOn = new Texture(Gdx.files.internal("data/AzulOn.png"));
		RojoOff = new Texture(Gdx.files.internal("data/RojoOff.png"));
		RojoOn = new Texture(Gdx.files.internal("data/RojoOn.png"));
		music = new Music[rows*columns];

		lastTime = Calendar.getInstance().getTime();

		for(int i = 0; i < rows*columns;i++){
			// Clip i is loaded from data/Sounds/i.ogg, so each array slot matches the index
			// GetPosition returns.
			music[i] = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/Sounds/"+i+".ogg", Files.FileType.Internal));
		}
	}

	@Override
	public void render () {
		spriteBatch.begin();
		spriteBatch.draw(background, 0, 0,width,height);
		if(drawWhat == 0){
			spriteBatch.draw(logo, 10, -width + height/2 + 20, width-20, width);

			long diff = Calendar.getInstance().getTime().getTime()
					- lastTime.getTime();
			// Each logo step advances after more than 3000 ms, and resetting lastTime gives the
			// second logo its own full interval.
			if (diff > 3000) {			
				drawWhat += 1;
				lastTime = Calendar.getInstance().getTime();			
			}			
		}
		else if(drawWhat == 1){
			spriteBatch.draw(logo2, 0, -width + height/2 + 60, width, width);

			long diff = Calendar.getInstance().getTime().getTime()
					- lastTime.getTime();
			if (diff > 3000) {			
				drawWhat += 1;
				lastTime = Calendar.getInstance().getTime();			
			}			
		}
		else if(drawWhat == 2){
			int xw;
			int yw;
			for(int xp = 0; xp < columns; xp++){
				for(int yp = 0; yp < rows; yp++){
					// The +1 makes the top row (yp = rows-1, drawn highest) a multiple of rows, so
					// that row gets the red base pads, matching GetPosition's row 0 at the top of
					// the screen.
					int index = xp*rows+(yp+1);
					if(index % rows != 0)
						spriteBatch.draw(AzulOff, (width/columns*xp), (height/rows*yp),(width/columns),(height/rows));
					else
						spriteBatch.draw(RojoOff, (width/columns*xp), (height/rows*yp),(width/columns),(height/rows));
				}
			}
			if(musicBase != null && musicBase.isPlaying())
				spriteBatch.draw(RojoOn, (xPressed/(width/columns))*(width/columns), height-(yPressed/(height/rows))*(height/rows)-(height/rows), (width/columns),(height/rows));
			
			long diff = Calendar.getInstance().getTime().getTime()
					- lastTime.getTime();
			// isTouched stays true while a finger is held down, so touches within 150 ms of the
			// last accepted tap are ignored.
			if(Gdx.input.isTouched() && diff > 150){
				xw = Gdx.input.getX();
				yw = Gdx.input.getY();
				if(GetPosition(xw, yw)%rows != 0){					
					spriteBatch.draw(AzulOn, (xw/(width/columns))*(width/columns), height-(yw/(height/rows))*(height/rows)-(height/rows), (width/columns),(height/rows));
					music[GetPosition(xw, yw)].setVolume(1.0f);
					music[GetPosition(xw, yw)].play();
					music[GetPosition(xw, yw)].setLooping(false);
					lastTime = Calendar.getInstance().getTime();
				}
				else{
					xPressed = Gdx.input.getX();
					yPressed = Gdx.input.getY();
					if(musicBase == null){
						music[GetPosition(xw, yw)].setVolume(1.0f);
						music[GetPosition(xw, yw)].play();
						music[GetPosition(xw, yw)].setLooping(true);
						lastTime = Calendar.getInstance().getTime();
						musicBase = music[GetPosition(xw, yw)];
					}
					else{
						// Tapping the playing base pad again stops it, and tapping a different
						// base pad stops the old loop and starts the new one.
						if(musicBase == music[GetPosition(xw, yw)]){
							musicBase.stop();
							musicBase = null;
							lastTime = Calendar.getInstance().getTime();
						}
						else{
							musicBase.stop();
							
							music[GetPosition(xw, yw)].setVolume(1.0f);
							music[GetPosition(xw, yw)].play();
							music[GetPosition(xw, yw)].setLooping(true);
							lastTime = Calendar.getInstance().getTime();
							musicBase = music[GetPosition(xw, yw)];
						}
					}
				}					
			}
		}
		spriteBatch.end();		
	}

	@Override
	public void resize (int width, int height) {
		
		this.width = width;
		this.height = height;
	}

	@Override
	public void pause () {

	}

	@Override
	public void resume () {

	}

	@Override
	public void dispose () {
		for(int i = 0; i < rows*columns;i++){
			music[i].dispose();
		}
		background.dispose();
		logo.dispose();
		logo2.dispose();
		AzulOff.dispose();
		AzulOn.dispose();
		RojoOff.dispose();
		RojoOn.dispose();
		spriteBatch.dispose();
	}

	/**
	 * The index is column times rows plus the row counted from the top. At 340 by 480 the cells
	 * are 56 by 120, so a touch at (120, 100) gives column 2, row 0 and index 8, which is a base
	 * pad.
	 */
	private int GetPosition(int x, int y){
		// clamp to the grid when the screen size is not a multiple of the cell size
		int xw = Math.min(x/(width/columns), columns-1);
		int yw = Math.min(y/(height/rows), rows-1)+1;
		return xw* rows+yw-1;
	}


}
