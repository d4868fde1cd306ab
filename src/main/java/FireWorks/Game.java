/*
 * Starts the game. It builds the scene: a camera, an outline border, the player's tank and three
 * enemies registered with Myrocket. It then hooks the engine and input listeners to a GL panel and
 * drives the panel at 60 frames per second in a window.
 */
package FireWorks;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class Game {
	private static final double[] White = new double[]{1,1,1,1};
	


	
	public static void main(String args[]) {
		GLProfile glprofile =  GLProfile.getDefault();
		GLCapabilities glcapabilities =  new GLCapabilities(glprofile);
		GLJPanel glpanel = new GLJPanel(glcapabilities) ;
		
		
		
		Camera camera = new Camera(GameObject.ROOT);
		// Border corners at ±5.2 by ±2.7, drawn as outline only because the fill is null.
		double r[] = {-5.2,2.7,5.2,2.7,5.2,-2.7,-5.2,-2.7};
		new PolygonalGO(Camera.ROOT, r, null, White);
		
		Mytank tank = new Mytank();
		// Three enemy tanks, away from the player's start at the centre, that its rockets can hit.
		double[][] places = {{-4, 1.8}, {4, 1.8}, {4, -1.5}};
		for (double[] place : places) {
			Myenemy enemy = new Myenemy();
			enemy.setPosition(place[0], place[1]);
			Myrocket.addEnemy(enemy);
		}
		GameEngine engine= new GameEngine(camera);
		glpanel.addGLEventListener( engine );
		glpanel.addMouseListener(Mouse.theMouse);
		glpanel.addMouseMotionListener(Mouse.theMouse);
		glpanel.addKeyListener(tank);

		// Without focus the panel would not receive the key events the tank listens for.
		glpanel.setFocusable(true);
		
		FPSAnimator animator= new FPSAnimator(60);
		animator.add(glpanel);
		animator.start();
		
		
		JFrame jframe= new JFrame("Fire_works");
		jframe.add(glpanel);
		jframe.setSize(1920,1080);
		jframe.setVisible(true);
		jframe.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		
		
		// Read once, after the window is shown, and handed to Mouse.
		float[] scale= new float[2];
		glpanel.getCurrentSurfaceScale(scale);
		Mouse.theMouse.setSurfaceScale(scale);
		
		
	}
	
}
