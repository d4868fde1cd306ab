/*
 * Builds an enemy tank from child shapes in random colours and moves it once per update. The body
 * is the root of the parts: the tracks, the tread lines and the turret hang from it, and the
 * barrels hang from the turret. In mode 1 of GameEngine.mark the tank aims its turret at the
 * player tank, steers through ai, clamps its moves to the arena in checkAndTrans and scrolls its
 * tread lines. In any other mode it spins the turret at a fixed rate and fires faster. A rocket
 * hit calls reduceHp, which shrinks the body and removes the tank when Hp reaches zero.
 */
package FireWorks;

import com.jogamp.opengl.GL2;

/**
 * Represents an enemy tank drawn with randomly chosen colours.
 *
 */
public class Myenemy extends GameObject 
{
	private static final double[] White =
		{1.0, 1.0, 1.0, 1.0};
	private static final double[] White2 =
		{0.65, 0.65, 0.65, 1.0};
	private static final double[] Black =
		{0.0, 0.0, 0.0, 1.0};
	/**
	 * The three public colour arrays only hold their initial values until the constructor swaps
	 * each one for a random colour.
	 */
	public double[] Red =
		{1.0, 0.5, 0.5, 1.0};
	public double[] Red1 =
		{1.0, 0.0, 0.0, 1.0};
	public double[] Red2 =
		{0.8, 0.0, 0.0, 1.0};
	
	/**
	 * Degrees the body turns on each ai call that chooses to turn.
	 */
	private static final double rotationspeed = 2.0;
	private static final Integer MaxHp= 10; 
	
	
	private boolean wpressed=false;
	private boolean apressed=false;
	private boolean spressed=false;
	private boolean dpressed=false;


	// describe the shapes which make up the tank parts
	private PolygonalGO mybody;
	private PolygonalGO myLeftTrack;
	private PolygonalGO myRightTrack;
	private PolygonalGO myLeftTrack1;
	private PolygonalGO myRightTrack1;
	public CircularGO myturret;
	private PolygonalGO mybarrel1;
	private PolygonalGO mybarrel2;
	private CircularGO mybarrel3;
	private PolygonalGO mybarrel4;
	private PolygonalGO mybarrel5;
	private CircularGO mybarrel6;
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

	// Used for shooting
	private Integer counter = 0;
	/**
	 * Starts at MaxHp and loses one point per reduceHp call.
	 */
	private Integer Hp;
	
	/**
	 * Consumed as the first colour channel and then redrawn eight more times; the value left after
	 * the last redraw is kept and picks this tank's turret spin in update.
	 */
	private double random = (Math.random()*100);

	public Myenemy()
	{
		this(ROOT);
	}

	/**
	 * @param parent
	 */
	public Myenemy(GameObject parent)
	{
		super(parent);	
		// Each channel is a random value in [0, 100) divided by 100, so it lies in [0, 1). Alpha
		// stays 1.
		double colour1 = random/100;
		random = (Math.random()*100);
		double colour2 = random/100;
		random = (Math.random()*100);
		double colour3 = random/100;
		Red = new double[]{colour1,colour2,colour3,1};

		
		random = (Math.random()*100);
		colour1 = random/100;
		random = (Math.random()*100);
		colour2 = random/100;
		random = (Math.random()*100);
		colour3 = random/100;
		Red1 = new double[]{colour1,colour2,colour3,1};
		
		random = (Math.random()*100);
		colour1 = random/100;
		random = (Math.random()*100);
		colour2 = random/100;
		random = (Math.random()*100);
		colour3 = random/100;
		Red2 = new double[]{colour1,colour2,colour3,1};


		//body
				double[] points = { -0.1,  0.18, 
									 0.1,  0.18, 
					                 0.1, -0.25,
					                -0.1, -0.25,};
			    // The body is the child of this enemy, so reduceHp can destroy the whole tank
			    // through the body's parent.
			    mybody = new PolygonalGO(this, points, Red, White);
			    
			    //leftTrack
			    
				points = new double[] { -0.25,  0.3, 
										-0.1,  0.3, 
					                 	-0.1, -0.3,
					                	-0.25, -0.3,};
			    myLeftTrack = new PolygonalGO(mybody, points, Red1, White);

			    
			    //rightTrack
			    
				points = new double[] {0.25,  0.3, 
										0.1,  0.3, 
										0.1, -0.3,
										0.25, -0.3,};
			    myRightTrack = new PolygonalGO(mybody, points, Red1, White);

			    //lines
			    
			    myt1 = new LineGO(mybody,-0.25,0.3,-0.1,0.3,White);
			    myt2 = new LineGO(mybody,-0.25,0.2,-0.1,0.2,White);
			    myt3 = new LineGO(mybody,-0.25,0.1,-0.1,0.1,White);
			    myt4 = new LineGO(mybody,-0.25,0.0,-0.1,0.0,White);
			    myt5 = new LineGO(mybody,-0.25,-0.1,-0.1,-0.1,White);
			    myt6 = new LineGO(mybody,-0.25,-0.2,-0.1,-0.2,White);
			    
			    myt7 = new LineGO(mybody,0.25,0.3,0.1,0.3,White);
			    myt8 = new LineGO(mybody,0.25,0.2,0.1,0.2,White);
			    myt9 = new LineGO(mybody,0.25,0.1,0.1,0.1,White);
			    myt10 = new LineGO(mybody,0.25,0.0,0.1,0.0,White);
			    myt11 = new LineGO(mybody,0.25,-0.1,0.1,-0.1,White);
			    myt12 = new LineGO(mybody,0.25,-0.2,0.1,-0.2,White);   


			    
				points = new double[] { -0.2,  0.32, 
										-0.1,  0.32, 
					                 	-0.1, -0.32,
					                	-0.2, -0.32,};
			    myLeftTrack1 = new PolygonalGO(mybody, points, Red1, White);
			    
			    //rightTrack
			    
				points = new double[] {0.2,  0.32, 
										0.1,  0.32, 
										0.1, -0.32,
										0.2, -0.32,};
			    myRightTrack1 = new PolygonalGO(mybody, points, Red1, White);
			    

			    //turret
			    myturret =
			    	new CircularGO(mybody, 0.15, Red2, White);

			    
			    //barrel1
				points = new double[] { -0.075, 0.5, 
										0.075,  0.5, 
					                 	0.075,  0.35,
					                	-0.075, 0.35,};
			    // Every barrel part is a child of the turret, so setting the turret's rotation
			    // swings them all together.
			    mybarrel1 =
			    	new PolygonalGO(myturret, points, Red2, White);
			    
			    //barrel2
				points = new double[] { -0.05,  0.35, 
										0.05,   0.35, 
					                 	0.05,   0.1,
					                	-0.05,  0.1,};
			    mybarrel2 =
			    	new PolygonalGO(myturret, points, Red2, White);


				points = new double[] { -0.15,  0.0, 
										0.15,   0.0, 
					                 	0.145,   -0.2,
					                	-0.145,  -0.2,};
			    mybarrel4 =
			    	new PolygonalGO(myturret, points, Red2, White);
			    	
			    mybarrel3 = 
			    	new CircularGO(myturret, 0.145, Red2, null);
			    
			    
                points = new double[] { 0.0,  -0.1, 
                		 				0.1,  -0.1, 
						                 0.1, -0.15,
						                 0.0, -0.15,};
			    mybarrel5 =
	    			new PolygonalGO(myturret, points, Red2, White);
			    
			    
		    mybarrel6 = 
		    	new CircularGO(myturret,0.08,Red1,White);
		    
		    // Hp is set after all the parts are built.
		    Hp = MaxHp;

	}
	
	
	/**
	 * Draws nothing for this node. The tank is seen only through its child shapes.
	 */
	@Override
	public void drawSelf(GL2 gl)
	{
	}			
	/**
	 * Moves the body by (x, y) but keeps it inside x in [-5, 5] and y in [-2.5, 2.5]. Only the
	 * component that pushes outward at a limit is zeroed. For example, at x 5.1 a step of (0.02,
	 * 0.01) becomes (0, 0.01), so the tank slides along the wall.
	 */
	public void checkAndTrans(double x,double y)
	{
		double gox = x;
		double goy = y;
		if (  (mybody.getGlobalPosition()[0] >= 5 && x>=0)
			||(mybody.getGlobalPosition()[0] <=-5 && x<=0 )){gox =0;}		
		if (  (mybody.getGlobalPosition()[1] >= 2.5 && y>=0)
			||(mybody.getGlobalPosition()[1] <=-2.5 && y<=0 )){goy =0;}	
		this.mybody.translate(gox,goy);
	}
	
	/**
	 * Counts updates in counter, which sets the firing interval in both modes.
	 */
	@Override
	public void update(double dt)
	{
		counter += 1;
		if(GameEngine.mark != 1){
		
			// random stays the same after construction, so each tank keeps one spin for good. For
			// example, random 42.7 gives 42 % 4 = 2, so the turret turns -6 degrees every update.
			if( (int)random % 4==0 ){this.myturret.rotate(4);}
			else if( (int)random % 4==1 ){this.myturret.rotate(-5);}
			else if( (int)random % 4==2 ){this.myturret.rotate(-6);}
			else if( (int)random % 4==3 ){this.myturret.rotate(7);}
			// Fires on every second update in this mode, and on every twentieth in the aiming
			// mode.
			if (counter % 2 ==0){
				Enrocket rocket=new Enrocket();
				rocket.setRotation(this.myturret.getGlobalRotation());
				rocket.setScale(this.myturret.getGlobalScale());
				
				// Puts the rocket 35 tank-speed steps ahead of the turret along its heading.
				// Heading 0 points up (+y) and positive angles turn toward -x. At rotation 0 the
				// offset is (0, 35s); at 90 it is (-35s, 0).
				rocket.setPosition(this.myturret.getGlobalPosition()[0]-35*Mytank.getTankspeed()*Math.sin(Math.toRadians(this.myturret.getGlobalRotation())),this.myturret.getGlobalPosition()[1]+35*Mytank.getTankspeed()*Math.cos(Math.toRadians(-this.myturret.getGlobalRotation())));
				}
		
		}else{

			if (counter % 20 ==0){
				Enrocket rocket=new Enrocket();
				rocket.setRotation(this.myturret.getGlobalRotation());
				rocket.setScale(this.myturret.getGlobalScale());

				rocket.setPosition(this.myturret.getGlobalPosition()[0]-35*Mytank.getTankspeed()*Math.sin(Math.toRadians(this.myturret.getGlobalRotation())),this.myturret.getGlobalPosition()[1]+35*Mytank.getTankspeed()*Math.cos(Math.toRadians(-this.myturret.getGlobalRotation())));

				}
		
			double degree = 0;
			double [] tankpos = Mytank.getMybody().getPosition();
			double [] mypos = this.mybody.getGlobalPosition();
			
			// aim the turret at the player tank
			if(tankpos[0] >= mypos[0]){
				// Converts the direction to the player into the turret's angle convention. If the
				// player is straight to the right, atan(0) + 270 gives 270, which points toward
				// +x. If it is straight to the left, the else branch gives 0 + 90 = 90, which
				// points toward -x. If dx is 0 and dy is positive, the division yields infinity,
				// atan gives 90, and the angle is 360, which points up.
				degree = Math.toDegrees( Math.atan( (tankpos[1]-mypos[1])/(tankpos[0]-mypos[0]) ) ) +270;}
			else if (tankpos[0]-mypos[0] == 0){degree = 0;}
			else {degree = Math.toDegrees( Math.atan( (tankpos[1]-mypos[1])/(tankpos[0]-mypos[0]) ) )+90;}
			
			// The body's global rotation is subtracted because the turret's rotation is local to
			// the body. The result goes through MathUtil.normaliseAngle.
			degree = MathUtil.normaliseAngle(degree -this.mybody.getGlobalRotation());

			this.myturret.setRotation(degree);
			double x;
			double y;
			
			// One forward step of tank speed along the body heading, using the same sin and cos
			// convention as the rocket offset. It is computed before ai turns the body, so this
			// update's move uses the old heading.
			x = -Mytank.getTankspeed()*Math.sin(Math.toRadians(this.mybody.getGlobalRotation()));
			y = Mytank.getTankspeed()*Math.cos(Math.toRadians(-this.mybody.getGlobalRotation()));	

			// The squared distance to the player. Example: dx 2, dy 1 gives 5.
			double squaredDistance = (tankpos[1]-mypos[1])*(tankpos[1]-mypos[1])+(tankpos[0]-mypos[0])*(tankpos[0]-mypos[0]);
			// ai may turn the body and step one track backward before the forward translation is
			// applied.
			ai(squaredDistance);
			checkAndTrans(x,y); 

			// Both tracks then scroll forward. On a turning update, the track ai already stepped
			// moves again.
			ltrack(true);
			rtrack(true);
		}
	}
	
	
	/**
	 * Turns the body by 2 degrees toward the turret when far (squaredDistance > 2) and away from it
	 * when near. The near branch's else-if uses <= 30 and so turns on every other offset.
	 */
	public void ai(double squaredDistance){
		// The distance is squared, so 2 here means a true distance of about 1.41.
		if(squaredDistance > 2){ // far from the player tank
			if (this.myturret.getGlobalRotation() - this.mybody.getGlobalRotation() >=30) //if 30 degrees or more on left side, rotate 
					{this.mybody.rotate(rotationspeed); ltrack(false);rtrack(true);}
			else if (this.myturret.getGlobalRotation() - this.mybody.getGlobalRotation() <=-30) //if 30 degrees or more on right side, rotate 
					{this.mybody.rotate(-rotationspeed);ltrack(true);rtrack(false);}
			
		}else{
			if (this.myturret.getGlobalRotation() - this.mybody.getGlobalRotation() >=30) //if 30 degrees or more on left side, rotate away
					{this.mybody.rotate(-rotationspeed); ltrack(true);rtrack(false);}
			else if (this.myturret.getGlobalRotation() - this.mybody.getGlobalRotation() <=30) //otherwise rotate the other way
					{this.mybody.rotate(rotationspeed); ltrack(false);rtrack(true);}
		}
		
	}
	
	/**
	 * Scrolls the six left tread lines by one tank-speed step and wraps each one within the
	 * track's span. For example, myt1 sits at base y 0.3 and its offset runs from 0 to -0.6, so it
	 * is drawn between 0.3 and -0.3. Each line's limits are shifted by its base, so every line
	 * covers the same span. The wrap test runs before the step, so a line that passes the limit
	 * moves at most one step past it before it resets.
	 */
	public void ltrack(boolean forward){
		if(forward ){
			if(this.myt1.getPosition()[1] <=-0.6 ){this.myt1.setPosition(0,0 );}
			if(this.myt2.getPosition()[1] <=-0.5 ){this.myt2.setPosition(0,0.1 );}
			if(this.myt3.getPosition()[1] <=-0.4 ){this.myt3.setPosition(0,0.2 );}
			if(this.myt4.getPosition()[1] <=-0.3 ){this.myt4.setPosition(0,0.3 );}
			if(this.myt5.getPosition()[1] <=-0.2 ){this.myt5.setPosition(0,0.4 );}
			if(this.myt6.getPosition()[1] <=-0.1 ){this.myt6.setPosition(0,0.5 );}
			

			this.myt1.translate(0, -Mytank.getTankspeed());
			this.myt2.translate(0, -Mytank.getTankspeed());
			this.myt3.translate(0, -Mytank.getTankspeed());
			this.myt4.translate(0, -Mytank.getTankspeed());
			this.myt5.translate(0, -Mytank.getTankspeed());
			this.myt6.translate(0, -Mytank.getTankspeed());
	

		}else{
			if(this.myt1.getPosition()[1] >= 0 ){this.myt1.setPosition(0,-0.6 );}
			if(this.myt2.getPosition()[1] >= 0.1 ){this.myt2.setPosition(0,-0.5 );}
			if(this.myt3.getPosition()[1] >= 0.2 ){this.myt3.setPosition(0,-0.4 );}
			if(this.myt4.getPosition()[1] >= 0.3 ){this.myt4.setPosition(0,-0.3 );}
			if(this.myt5.getPosition()[1] >= 0.4 ){this.myt5.setPosition(0,-0.2 );}
			if(this.myt6.getPosition()[1] >= 0.5 ){this.myt6.setPosition(0,-0.1 );}

			this.myt1.translate(0,Mytank.getTankspeed());
			this.myt2.translate(0,Mytank.getTankspeed());
			this.myt3.translate(0,Mytank.getTankspeed());
			this.myt4.translate(0,Mytank.getTankspeed());
			this.myt5.translate(0,Mytank.getTankspeed());
			this.myt6.translate(0,Mytank.getTankspeed());
	

		}
	}
	
	/**
	 * Scrolls the right tread lines, myt7 to myt12, with the same ranges and wrap rules as ltrack.
	 */
	public void rtrack(boolean forward){
		if(forward ){
			if(this.myt7.getPosition()[1] <=-0.6 ){this.myt7.setPosition(0,0 );}
			if(this.myt8.getPosition()[1] <=-0.5 ){this.myt8.setPosition(0,0.1 );}
			if(this.myt9.getPosition()[1] <=-0.4 ){this.myt9.setPosition(0,0.2 );}
			if(this.myt10.getPosition()[1] <=-0.3 ){this.myt10.setPosition(0,0.3 );}
			if(this.myt11.getPosition()[1] <=-0.2 ){this.myt11.setPosition(0,0.4 );}
			if(this.myt12.getPosition()[1] <=-0.1 ){this.myt12.setPosition(0,0.5 );}
			
			this.myt7.translate(0,-Mytank.getTankspeed());
			this.myt8.translate(0,-Mytank.getTankspeed());
			this.myt9.translate(0,-Mytank.getTankspeed());
			this.myt10.translate(0,-Mytank.getTankspeed());
			this.myt11.translate(0,-Mytank.getTankspeed());
			this.myt12.translate(0,-Mytank.getTankspeed());
	

		}else{
			if(this.myt7.getPosition()[1] >= 0 ){this.myt7.setPosition(0,-0.6 );}
			if(this.myt8.getPosition()[1] >= 0.1 ){this.myt8.setPosition(0,-0.5 );}
			if(this.myt9.getPosition()[1] >= 0.2 ){this.myt9.setPosition(0,-0.4 );}
			if(this.myt10.getPosition()[1] >= 0.3 ){this.myt10.setPosition(0,-0.3 );}
			if(this.myt11.getPosition()[1] >= 0.4 ){this.myt11.setPosition(0,-0.2 );}
			if(this.myt12.getPosition()[1] >= 0.5 ){this.myt12.setPosition(0,-0.1 );}

			this.myt7.translate(0,Mytank.getTankspeed());
			this.myt8.translate(0,Mytank.getTankspeed());
			this.myt9.translate(0,Mytank.getTankspeed());
			this.myt10.translate(0,Mytank.getTankspeed());
			this.myt11.translate(0,Mytank.getTankspeed());
			this.myt12.translate(0,Mytank.getTankspeed());
	

		}
	}
	
	
	public PolygonalGO getMybody() {return this.mybody;}
	
	/**
	 * The caller passes the tank so the same object can be removed from Myrocket's shared enemy
	 * list. Every hit shrinks the body. At zero Hp, after MaxHp hits (10), the list entry is
	 * removed and the body's parent, which is this tank, is destroyed.
	 */
	public void reduceHp(Myenemy myenemy) {
		this.Hp = this.Hp -1;
		shrink();
		if(this.Hp<=0){
			Myrocket.removeEnemy(myenemy);
			this.mybody.getParent().destroy();
		}	
	}

	/**
	 * Scales the body, and with it the parts built under it, by 0.85 on each call.
	 */
	public void shrink() {
		this.getMybody().scale(0.85);
	}
}
