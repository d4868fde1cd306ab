/*
 * Flies a player rocket from its spawn point, bouncing it off the arena edges and leaving smoke
 * puffs behind it. It bursts when it comes close to any enemy in a static list shared by all
 * rockets, or after about 210 updates. Enemies enter the list through addEnemy and leave it
 * through removeEnemy, which Myenemy.reduceHp calls when a tank dies. Each update checks for a hit
 * first, then steers and moves, then ages the rocket.
 */
package FireWorks;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;

public class Myrocket extends GameObject
{
	/** Define own colours here to avoid continual creation of new objects. */
	private static final double[] Red =
		{0.8,			// red
		0.0,			// green
		0.0,			// blue
		1.0};			// alpha
	private static final double[] White =
		{1.0, 1.0, 1.0, 1.0};
	private static final double[] Blue =
		{0.5, 0.5, 1.0, 1.0};
	private static final double[] Blue1 =
		{0.0, 0.0, 1.0, 1.0};
	private static final double[] White2 =
		{0.65, 0.65, 0.65, 1.0};

	/**
	 * Shared by every rocket, so all rockets test against the same set of enemies.
	 */
	private static ArrayList<Myenemy> enemies = new ArrayList<Myenemy>();

	//circular body
	private CircularGO myrocket1;
	private PolygonalGO myrocket2;
	private PolygonalGO myrocket3;
	private Integer counter=0;
	
	public Myrocket()
	{
		this(ROOT);
	}

	/**
	 * 
	 * @param parent
	 */
	public Myrocket(GameObject parent)
	{
		super(parent);
		// Spawn offset of 0.62 relative to the parent.
		this.setPosition(0,0.62);

	    this.myrocket1 =
	    	new CircularGO(this, 0.049, Red, White);
	    double[] points = { 0,  0.14,
				   		   -0.055,  0.03,
				   		    0.055,  0.03};
	    this.myrocket2 = 
	    	new PolygonalGO(myrocket1,points,Red,White);
	    this.myrocket2.setPosition(0, -0.15);
	    
	    points = new double[] {-0.05, -0.01,
					            0.05,  -0.01,
					            0.015,  -0.13,
					           -0.01,   -0.13,};
	    this.myrocket3 = 
	    	new PolygonalGO(myrocket1,points,Red,White);

	}

	
	/**
	 * Only steers and does not move the rocket. Crossing x = ±5 mirrors the heading, so 30 becomes
	 * -30. Crossing y = ±2.5 reflects it vertically, so 30 becomes 150 and -30 becomes -150.
	 */
	public void checkAndTrans(double x,double y)
	{	
		if (  (myrocket1.getGlobalPosition()[0] >= 5 && x>=0)
			||(myrocket1.getGlobalPosition()[0] <=-5 && x<=0 )){this.setRotation(-this.getRotation());}		
		if (  (myrocket1.getGlobalPosition()[1] >= 2.5 && y>=0)
		||(myrocket1.getGlobalPosition()[1] <=-2.5 && y<=0 )){
			if(0 <= this.getRotation() ){this.setRotation(180-this.getRotation());}
			else {this.setRotation(-180-this.getRotation()); }
		}
	}
	
	@Override
	public void drawSelf(GL2 gl)
	{
	}

	@Override
	public void update(double dt)
	{
		// Hits are checked before moving, so a collision is tested at the previous update's
		// position; a rocket that hit has burst and goes no further.
		checkIfHits();
		// A null parent is how this method recognises that checkIfHits destroyed the rocket, and
		// in that case it stops.
		if (this.getParent() == null) {return;}
		double x;
		double y;
		
		// Speed is twice the tank speed. The heading comes from the child part, which turns with
		// the rocket.
		x = -2*Mytank.getTankspeed()*Math.sin(Math.toRadians(myrocket2.getGlobalRotation()));
		y = 2*Mytank.getTankspeed()*Math.cos(Math.toRadians(-myrocket2.getGlobalRotation()));

		checkAndTrans(x,y);
		
		x = -2*Mytank.getTankspeed()*Math.sin(Math.toRadians(this.getGlobalRotation()));
		y = 2*Mytank.getTankspeed()*Math.cos(Math.toRadians(-this.getGlobalRotation()));

		this.translate(x,y);
		
		
		// After 200 updates the head shrinks by 0.9 per update, and after 210 the rocket is
		// destroyed and an explosion is left at its tail.
		if(counter > 200){
			this.myrocket1.scale(0.9);

			if(counter > 210){
				this.destroy();
				Explode explode = new Explode(ROOT,0.05,Red,Red);
				explode.smoke1.setPosition(this.myrocket2.getGlobalPosition()[0],this.myrocket2.getGlobalPosition()[1]);
			
			}
		} 
		else if(counter % 3==0) {
		// The smoke starts at radius 0.05 and loses 0.002 per update, so it lasts about 25 updates
		// before Mysmoke removes it.
		Mysmoke smoke = new Mysmoke (ROOT,0.05,Red,Red,-0.002);
		smoke.setPosition(this.myrocket2.getGlobalPosition()[0],this.myrocket2.getGlobalPosition()[1]);}
		counter += 1;
	}
	
	public void checkIfHits(){
		for(int count=0;count<enemies.size();count++){
			double squaredDistance = (myrocket1.getGlobalPosition()[0]- enemies.get(count).getMybody().getGlobalPosition()[0])*(myrocket1.getGlobalPosition()[0]- enemies.get(count).getMybody().getGlobalPosition()[0])
		  	+ (myrocket1.getGlobalPosition()[1]- enemies.get(count).getMybody().getGlobalPosition()[1])*(myrocket1.getGlobalPosition()[1]- enemies.get(count).getMybody().getGlobalPosition()[1]);
			// Squared distance below 0.1 means within about 0.316. For example, dx 0.2 and dy 0.2
			// give 0.08, which counts as a hit.
			if(squaredDistance < 0.1){
			this.myrocket1.getParent().destroy();
			Explode explode = new Explode(ROOT,0.05,Red,Red);
			explode.smoke1.setPosition(this.myrocket2.getGlobalPosition()[0],this.myrocket2.getGlobalPosition()[1]);
			// One hit and the rocket is spent, so no later enemy in the list is checked.
			enemies.get(count).reduceHp(enemies.get(count));
			break;
		}
		}
	}
	/**
	 * Registers a tank so that every rocket tests against it.
	 */
	public static void addEnemy(Myenemy enemy) { 
		enemies.add(enemy); 
		System.out.println("Current array list is:" + enemies);
	}
	
	public static void removeEnemy(Myenemy enemy) { 
		enemies.remove(enemy); 
		System.out.println("Current array list is:" + enemies);
	}

}
