package ar.com.IxveVan;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class BaseDjProjectDesktop {

    /**
     * Launches the desktop version of the game.
     */
    public static void main(String[] args) {
        // Desktop window is 340 by 480, with the GL 2.0 path off.
        new JoglApplication(new DjProject(), "DjProject", 340, 480, false);
    }
}
