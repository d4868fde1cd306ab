/*
 * Builds a player tank as a tree of polygon, circle and line objects under one body, plus a fixed
 * health bar, and drives it every update from WASD key state and the mouse. keyPressed and
 * keyReleased only set four flags. update reads those flags to move and rotate the body, with
 * checkAndTrans clamping it to the play area, and scrolls the track stripes through ltrack and
 * rtrack. It also aims the turret at the mouse and spawns Myrocket objects. The body, the health
 * bar and Hp are static and shared by every instance, so the static reduceHp needs a tank to have
 * been constructed first.
 */
package FireWorks;

import com.jogamp.opengl.GL2;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Mytank extends GameObject implements KeyListener{
	
    private static final double[] Red = {1.0, 0, 0, 1.0};
	
	private static final double[] Green = {0, 1, 0, 1.0};
	
    private static final double[] White = {1.0, 1.0, 1.0, 1.0};
	
    @SuppressWarnings("unused")
    private static final double[] White2 = {0.65, 0.65, 0.65, 1.0};
	
	@SuppressWarnings("unused")
    private static final double[] Black = {0, 0, 0, 1.0};
	
	private static final double[] LightRed = {1.0, 0.5, 0.5, 1.0};
	
	private static final double[] Red1 = {1.0, 0, 0, 1.0};
	
	private static final double[] Red2 = {0.8, 0, 0, 1.0};
	
	/**
	 * Per-update step for the track stripes; the body moves 1.4 times this (0.028) and rockets
	 * spawn 35 times this (0.7) ahead of the turret.
	 */
	private static final double tankspeed = 0.02; 

	/**
	 * Degrees the body turns per update while A or D is held.
	 */
	private static final double rotationspeed = 2.0; 
	
	/**
	 * Full health; the green bar is 2.0 wide at MaxHp and scales linearly down from there.
	 */
	private static final Integer MaxHp = 50; 
	
	/**
	 * Held-key flags written by the key events and read by update, so keys pressed together
	 * combine within one update.
	 */
	private boolean wpressed = false;
	private boolean apressed = false;
	private boolean spressed = false;
	private boolean dpressed = false;
	
	/**
	 * Static, so the last constructed tank's body is the one that reduceHp and getMybody see.
	 */
	private static PolygonalGO mybody;
	
	private PolygonalGO myLeftTrack;
	
	private PolygonalGO myRightTrack;
	
	private PolygonalGO myLeftTrack1;
	
	private PolygonalGO myRightTrack1;
	
	/**
	 * A child of the body, so update sets its rotation relative to the body and not to the world.
	 */
	public CircularGO myturret;
	
	private PolygonalGO mybarrel1;
	
	private PolygonalGO mybarrel2;
	
	private CircularGO mybarrel3;
	
	private PolygonalGO mybarrel4;

	private PolygonalGO mybarrel5;
	
	private CircularGO mybarrel6;
	
	/**
	 * Replaced with a narrower polygon on every reduceHp call.
	 */
	private static PolygonalGO hpbar1;
	
	/**
	 * myt1 to myt6 are the left track stripes and myt7 to myt12 the right ones; ltrack and rtrack
	 * scroll them.
	 */
	private LineGO myt1;
	private LineGO myt2;
	private LineGO myt3;
	private LineGO myt4;
	private LineGO myt5;
	private LineGO myt6;
	private LineGO myt7;
	private LineGO myt8;
	private LineGO myt9;
	private LineGO myt10;
	private LineGO myt11;
	private LineGO myt12;
	
	
	/**
	 * Counts updates so that a held mouse button fires only on every tenth one.
	 */
	private Integer counter = 0;
	
	/**
	 * Static and never reset by the constructor, so damage carries over to any later tank.
	 */
	private static Integer Hp = MaxHp;
	
	public Mytank(){
		// Attaches the tank directly under the scene root.
		this(ROOT);
	}
	
	public Mytank(GameObject parent){
		super(parent);
		// Points are flat x,y pairs in the body's frame, with +y as the front: a 0.2-wide hull
		// from y 0.18 to -0.25.
		double[] r = {-0.1, 0.18, 0.1, 0.18, 0.1, -0.25, -0.1, -0.25};
		setMybody(new PolygonalGO(this, r, LightRed, White));
		r = new double[]{-0.25, 0.3, -0.1, 0.3, -0.1, -0.3, -0.25, -0.3};
		// Track parts are children of the body, so they move and turn with it.
		myLeftTrack = new PolygonalGO(getMybody(), r, Red1, White);//outer left
		r = new double[]{0.25, 0.3, 0.1, 0.3, 0.1, -0.3, 0.25, -0.3};
		myRightTrack = new PolygonalGO(getMybody(), r, Red1, White);//outer right
		//the left track moving effect
			myt1 = new LineGO(getMybody(), -0.25, 0.3, -0.1, 0.3, White);
			myt2 = new LineGO(getMybody(), -0.25, 0.2, -0.1, 0.2, White);
			myt3 = new LineGO(getMybody(), -0.25, 0.1, -0.1, 0.1, White);
			myt4 = new LineGO(getMybody(), -0.25, 0.0, -0.1, 0.0, White);
			myt5 = new LineGO(getMybody(), -0.25, -0.1, -0.1, -0.1, White);
			myt6 = new LineGO(getMybody(), -0.25, -0.2, -0.1, -0.2, White);
		//the right track moving effect
			myt7 = new LineGO(getMybody(), 0.25, 0.3, 0.1, 0.3, White);
			myt8 = new LineGO(getMybody(), 0.25, 0.2, 0.1, 0.2, White);
			myt9 = new LineGO(getMybody(), 0.25, 0.1, 0.1, 0.1, White);
			myt10 = new LineGO(getMybody(), 0.25, 0.0, 0.1, 0.0, White);
			myt11 = new LineGO(getMybody(), 0.25, -0.1, 0.1, -0.1, White);
			myt12 = new LineGO(getMybody(), 0.25, -0.2, 0.1, -0.2, White);
		r = new double[]{-0.2, 0.32, -0.1, 0.32, -0.1, -0.32, -0.2, -0.32};
		myLeftTrack1 = new PolygonalGO(getMybody(), r, Red1, White);//inner left
		r = new double[]{0.2, 0.32, 0.1, 0.32, 0.1, -0.32, 0.2, -0.32};
		myRightTrack1 = new PolygonalGO(getMybody(), r, Red1, White);//inner right
		myturret = new CircularGO(getMybody(), 0.15, Red2, White);
		r = new double[]{-0.075, 0.5, 0.075, 0.5, 0.075, 0.35, -0.075, 0.35};
		mybarrel1 = new PolygonalGO(myturret, r, Red2, White);
		r = new double[]{-0.05, 0.35, 0.05, 0.35, 0.05, 0.1, -0.05, 0.1};
		mybarrel2 = new PolygonalGO(myturret, r, Red2, White);
		r = new double[]{-0.15, 0, 0.15, 0, 0.145, -0.2, -0.145, -0.2};
		mybarrel4 = new PolygonalGO(myturret, r, Red2, White);
		mybarrel3 = new CircularGO(myturret, 0.145, Red2, null);
		r = new double[]{0, -0.1, 0.1, -0.1, 0.1, -0.15, 0, -0.15};
		mybarrel5 = new PolygonalGO(myturret, r, Red2, White);
		mybarrel6 = new CircularGO(myturret, 0.08, Red1, White);
		r = new double[]{0.0, 0.0, 2.0, 0.0, 2.0, -0.3, 0.0, -0.3};
		// The body's parent is this tank object, which is never moved itself, so the HUD stays
		// fixed at the bottom left while the body drives around.
		hpbar1 = new PolygonalGO(getMybody().getParent(),r, Green, null);
		hpbar1.setPosition(-5.0, -2.3);
		r = new double[]{0.0, 0.0, 2.0, 0.0, 2.0, -0.3, 0.0, -0.3};
		//the special life bar sprite
		PolygonalGO hpbar = new PolygonalGO(getMybody().getParent(),r,null, White);
		hpbar.setPosition(-5.0, -2.3);
		// Nine dividers spaced 0.2 apart split the 2.0-wide bar into ten cells.
		LineGO line = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line.setPosition(-4.8, -2.3);
		LineGO line2 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line2.setPosition(-4.6, -2.3);
		LineGO line3 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line3.setPosition(-4.4, -2.3);
		LineGO line4 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line4.setPosition(-4.2, -2.3);
		LineGO line5 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line5.setPosition(-4, -2.3);
		LineGO line6 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line6.setPosition(-3.8, -2.3);
		LineGO line7 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line7.setPosition(-3.6, -2.3);
		LineGO line8 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line8.setPosition(-3.4, -2.3);
		LineGO line9 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line9.setPosition(-3.2, -2.3);
		//the life bar is divided to 10 pieces
		r = new double[]{-0.2, 0.2, 0.2, 0.2, 0.3, 0.1, 0.3, 0.0, 0.2, -0.2, 0.0, -0.3, -0.2, -0.2, -0.3, 0.0, -0.3, 0.1};
		// A nine-vertex shape scaled to 0.3 and placed just above the bar's left end.
		PolygonalGO hp = new PolygonalGO(getMybody().getParent(), r, Red, Red);
		hp.setPosition(-4.9, -2.1);
		hp.setScale(0.3);
		//add a circle-like sprite as a life bar designator
	}
	
	/**
	 * The tank node draws nothing itself; only its child objects render.
	 */
	@Override
	public void drawSelf(GL2 gl) {
		
	}
	
	/**
	 * Zeroes each axis component that would push the body further past x ±5 or y ±2.5, while still
	 * allowing moves back inward. The check runs before the move, so the body can overshoot by one
	 * step. For example, at x = 5.01 a step of +0.028 gives gox = 0, but a step of -0.028 is
	 * applied.
	 */
	public void checkAndTrans(double x, double y){
        double gox = x;
        double goy = y;
        if ((getMybody().getGlobalPosition()[0] >= 5.0 && x >= 0) || (getMybody().getGlobalPosition()[0] <= -5.0  && x <= 0)){
            gox = 0.0;
        }
        if ((getMybody().getGlobalPosition()[1] >= 2.5 && y >= 0) || (getMybody().getGlobalPosition()[1] <= -2.5  && y <= 0)){
        	goy = 0.0;
        }
        getMybody().translate(gox, goy);
	}
	
	@Override
	public void update(double dt){
        counter++;
		// A rocket spawns on every tenth update while Mouse.isMyPress() holds, or on any update
		// where Mouse.wasPressed(1) is true.
		if ((Mouse.isMyPress() && counter%10 == 0) || Mouse.wasPressed(1)){
			Myrocket rocket = new Myrocket();
			rocket.setRotation(myturret.getGlobalRotation());
			// For heading θ the forward direction is (-sin θ, cos θ), so 0° points along +y. The
			// spawn point is 0.7 ahead of the turret centre; cos(-θ) equals cos θ.
			rocket.setPosition(myturret.getGlobalPosition()[0] - 35*getTankspeed() * Math.sin(Math.toRadians(myturret.getGlobalRotation())), myturret.getGlobalPosition()[1] + 35*getTankspeed() * Math.cos(Math.toRadians(- myturret.getGlobalRotation())));			
		}
		double[] mousepos = Mouse.getPosition();
		double[] mypos = getMybody().getGlobalPosition();
		double degree = 0.0;
		// atan only covers -90° to 90°, so 270° is added when the mouse is to the right and 90°
		// when it is to the left, matching the 0° = +y convention. With the mouse straight right,
		// 0 + 270 = 270 and (-sin 270, cos 270) = (1, 0). With the mouse straight above, dx = 0
		// falls in this branch, dy/0 is +Infinity, and the result is 90 + 270 = 360.
		if (mousepos[0] >= mypos[0]){
			degree = Math.toDegrees(Math.atan((mousepos[1] - mypos[1])/(mousepos[0] - mypos[0]))) + 270.0;
		}else{
			if ((mousepos[0] - mypos[0]) == 0.0){
				degree = 0.0;
			}else{
				degree = Math.toDegrees(Math.atan((mousepos[1] - mypos[1])/(mousepos[0] - mypos[0]))) + 90.0;
			}
		}
		// The turret's rotation is local to the body, so the body's global rotation is subtracted
		// to keep the turret aimed at the mouse in world terms.
		degree = MathUtil.normaliseAngle(degree - getMybody().getGlobalRotation());
		myturret.setRotation(degree);
		// Forward step of 1.4 × 0.02 = 0.028 along the body's current heading.
		double x = -1.4 * getTankspeed() * Math.sin(Math.toRadians(getMybody().getGlobalRotation()));
        double y = 1.4 * getTankspeed() * Math.cos(Math.toRadians(- getMybody().getGlobalRotation()));
        // W and S are checked independently, so holding both applies a forward and a backward step
        // in the same update.
        if (wpressed) { // up
            checkAndTrans(x, y);
            ltrack(true);
            rtrack(true);
        } 
        // While reversing, A and D turn the opposite way to forward driving, and the track scroll
        // directions swap to match.
        if (spressed) { // down
            checkAndTrans(-x, -y);
            ltrack(false);
            rtrack(false);
            if (apressed) {
                getMybody().rotate(-rotationspeed);
                ltrack(true);
                rtrack(false);
            }
            if (dpressed) {
                getMybody().rotate(rotationspeed);
                ltrack(false);
                rtrack(true);
            }
            

        } else {
            // Without S held, A turns +2° and D turns -2°. Each track call scrolls its stripes one
            // more step, on top of any scroll from W.
            if (apressed) {
                getMybody().rotate(rotationspeed);
                ltrack(false);
                rtrack(true);
            }
            if (dpressed) {
                getMybody().rotate(-rotationspeed);
                ltrack(true);
                rtrack(false);
            }
        }
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
	    // Keys other than W, A, S and D are ignored.
	    switch (e.getKeyCode()){
	    	case KeyEvent.VK_A:
	        	apressed = true;
	        	break;
	        case KeyEvent.VK_D:
	        	dpressed = true;
	        	break;
	        case KeyEvent.VK_W:
	        	wpressed = true;
	        	break;
	        case KeyEvent.VK_S:
	        	spressed = true;
	        	break;	        	
	    }
	}

	@Override
	public void keyReleased(KeyEvent e) {
	    switch (e.getKeyCode()){
        	case KeyEvent.VK_A:
            	apressed = false;
            	break;
            case KeyEvent.VK_D:
            	dpressed = false;
            	break;
            case KeyEvent.VK_W:
            	wpressed = false;
            	break;
            case KeyEvent.VK_S:
            	spressed = false;
            	break;
	    }
	}
	
	/**
	 * Positions here are offsets from where each stripe was built, which lets every stripe cycle
	 * between body y 0.3 and -0.3. myt1 starts at 0.3 with offset 0 and wraps back to offset 0
	 * once its offset reaches -0.6. myt2 starts at 0.2 and wraps to offset 0.1, which is body y
	 * 0.3. The wrap check runs before the move, so a stripe sits at the limit for one update.
	 */
	public void ltrack(boolean forward){
		if (forward){
			if (myt1.getPosition()[1] <= -0.6){
				myt1.setPosition(0.0, 0.0);
			}
			if (myt2.getPosition()[1] <= - 0.5){
				myt2.setPosition(0.0, 0.1);
			}
			if (myt3.getPosition()[1] <= - 0.4){
				myt3.setPosition(0.0, 0.2);
			}
			if (myt4.getPosition()[1] <= -0.3){
				myt4.setPosition(0.0, 0.3);
			}
			if (myt5.getPosition()[1] <= -0.2){
				myt5.setPosition(0.0, 0.4);
			}
			if (myt6.getPosition()[1] <= -0.1){
				myt6.setPosition(0.0, 0.5);
			}
			myt1.translate(0.0, -getTankspeed());
			myt2.translate(0.0, -getTankspeed());
			myt3.translate(0.0, -getTankspeed());
			myt4.translate(0.0, -getTankspeed());
			myt5.translate(0.0, -getTankspeed());
			myt6.translate(0.0, -getTankspeed());
		}else{
			if (myt1.getPosition()[1] >= 0.0){
				myt1.setPosition(0.0, -0.6);
			}
			if (myt2.getPosition()[1] >= 0.1){
				myt2.setPosition(0.0, -0.5);
			}
			if (myt3.getPosition()[1] >= 0.2){
				myt3.setPosition(0.0, -0.4);
			}
			if (myt4.getPosition()[1] >= 0.3){
				myt4.setPosition(0.0, -0.3);
			}
			if (myt5.getPosition()[1] >= 0.4){
				myt5.setPosition(0.0, -0.2);
			}
			if (myt6.getPosition()[1] >= 0.5){
				myt6.setPosition(0.0, -0.1);
			}
			myt1.translate(0.0, getTankspeed());
			myt2.translate(0.0, getTankspeed());
			myt3.translate(0.0, getTankspeed());
			myt4.translate(0.0, getTankspeed());
			myt5.translate(0.0, getTankspeed());
			myt6.translate(0.0, getTankspeed());
		}
			
	}
	
	/**
	 * Same scrolling scheme as ltrack, applied to the right-hand stripes myt7 to myt12.
	 */
	public void rtrack(boolean forward){
		if (forward){
			if (myt7.getPosition()[1] <= -0.6){
				myt7.setPosition(0.0, 0.0);
			}
			if (myt8.getPosition()[1] <= - 0.5){
				myt8.setPosition(0.0, 0.1);
			}
			if (myt9.getPosition()[1] <= - 0.4){
				myt9.setPosition(0.0, 0.2);
			}
			if (myt10.getPosition()[1] <= -0.3){
				myt10.setPosition(0.0, 0.3);
			}
			if (myt11.getPosition()[1] <= -0.2){
				myt11.setPosition(0.0, 0.4);
			}
			if (myt12.getPosition()[1] <= -0.1){
				myt12.setPosition(0.0, 0.5);
			}
			myt7.translate(0.0, -getTankspeed());
			myt8.translate(0.0, -getTankspeed());
			myt9.translate(0.0, -getTankspeed());
			myt10.translate(0.0, -getTankspeed());
			myt11.translate(0.0, -getTankspeed());
			myt12.translate(0.0, -getTankspeed());
		}else{
			if (myt7.getPosition()[1] >= 0.0){
				myt7.setPosition(0.0, -0.6);
			}
			if (myt8.getPosition()[1] >= 0.1){
				myt8.setPosition(0.0, -0.5);
			}
			if (myt9.getPosition()[1] >= 0.2){
				myt9.setPosition(0.0, -0.4);
			}
			if (myt10.getPosition()[1] >= 0.3){
				myt10.setPosition(0.0, -0.3);
			}
			if (myt11.getPosition()[1] >= 0.4){
				myt11.setPosition(0.0, -0.2);
			}
			if (myt12.getPosition()[1] >= 0.5){
				myt12.setPosition(0.0, -0.1);
			}
			myt7.translate(0.0, getTankspeed());
			myt8.translate(0.0, getTankspeed());
			myt9.translate(0.0, getTankspeed());
			myt10.translate(0.0, getTankspeed());
			myt11.translate(0.0, getTankspeed());
			myt12.translate(0.0, getTankspeed());
		}
	}

	public static double getTankspeed() {
		return tankspeed;
	}

	public static PolygonalGO getMybody() {
		return mybody;
	}

	/**
	 * An instance setter that writes the shared static body.
	 */
	public void setMybody(PolygonalGO mybody) {
		Mytank.mybody = mybody;
	}
	
	/**
	 * Called with no tank reference and acts on the static body and bar. The old green bar is
	 * destroyed and a new one is built at width 2 × Hp / MaxHp; for example, Hp 49 gives 1.96. The
	 * nine divider lines are added again at the same positions as in the constructor.
	 */
	public static void reduceHp(){
		Hp--;
		hpbar1.destroy();
		// The cast keeps the division fractional; integer division would give 0 for any Hp below
		// MaxHp.
		double[] r = {0.0, 0.0, 2*((double)Hp/MaxHp), 0.0, 2*((double)Hp/MaxHp), -0.3, 0.0, -0.3};
		hpbar1 = new PolygonalGO(getMybody().getParent(),r, Green, null);
		hpbar1.setPosition(-5.0, -2.3);
		LineGO line = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line.setPosition(-4.8, -2.3);
		LineGO line2 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line2.setPosition(-4.6, -2.3);
		LineGO line3 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line3.setPosition(-4.4, -2.3);
		LineGO line4 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line4.setPosition(-4.2, -2.3);
		LineGO line5 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line5.setPosition(-4, -2.3);
		LineGO line6 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line6.setPosition(-3.8, -2.3);
		LineGO line7 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line7.setPosition(-3.6, -2.3);
		LineGO line8 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line8.setPosition(-3.4, -2.3);
		LineGO line9 = new LineGO(getMybody().getParent(),0, 0, 0, -0.3, White);
		line9.setPosition(-3.2, -2.3);
		// Destroying the body's parent removes the tank node and, with it, the body and HUD
		// objects that hang under it.
		if (Hp <= 0){
			//when Hp drops to 0 or below, the mark is set to 0 and the tank is removed
			GameEngine.mark = 0;
			mybody.getParent().destroy();
		}
	}
	
}
