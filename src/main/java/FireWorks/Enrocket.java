/*
 * Enemy rocket. Each update moves it along its tail's global heading at 1.7 times the tank's speed
 * and turns it back at the ±5 by ±2.5 edges. It drops a smoke puff every third tick and explodes
 * when its random lifetime ends or when it comes near the tank's body, which also costs the tank
 * health.
 */
package FireWorks;

import com.jogamp.opengl.GL2;

public class Enrocket extends GameObject {
	private static final double[] White = new double[]{1,1,1,1};
	public double[] Red = new double[]{1,0.5,0.5,1};
	public double[] Red1 = new double[]{1,0,0,1};
	public double[] Red2 = new double[]{0.8,0,0,1};
	private static final double[] White2 = new double[]{0.65,0.65,0.65,1};

	private CircularGO myrocket1;
	private PolygonalGO myrocket2;
	private PolygonalGO myrocket3;
	private Integer counter=0;
	private double random=Math.random()*100;
	public  Enrocket() {
		this(GameObject.ROOT);
		}
	public  Enrocket(GameObject parent) {
		super(parent);
		
		// Builds three random RGBA colours, each channel in [0,1). The last value left in random
		// is Red2's blue times 100, and update also uses it as the lifetime offset.
		double r=random/100;
			random=Math.random()*100;
		double g=random/100;
			random=Math.random()*100;
		double b=random/100;
		Red= new double[]{r,g,b,1};
			random=Math.random()*100;
		r=random/100;
			random=Math.random()*100;
		g=random/100;
			random=Math.random()*100;
		b=random/100;
		Red1= new double[]{r,g,b,1};
		random=Math.random()*100;
		r=random/100;
		random=Math.random()*100;
		g=random/100;
		random=Math.random()*100;
		b=random/100;
		Red2= new double[]{r,g,b,1};
		
		this.setPosition(0.0, 0.62);
		myrocket1=new CircularGO(this,0.049,Red2,White);
		double[] r1= {0, 0.14, -0.055, 0.03, 0.055, 0.03};
		myrocket2 = new PolygonalGO(myrocket1, r1, Red2, White );
		myrocket2.setPosition(0.0, -0.15);
		r1= new double[]{-0.05, -0.01, 0.05, -0.01, 0.015, -0.13, -0.01, -0.13};
		myrocket3= new PolygonalGO(myrocket1, r1, Red2, White );
		
		
	}
	@Override
	public void update(double dt) {
		// Heading θ comes from the tail's global rotation. At θ = 0 the step is (0, 1.7·speed); at
		// θ = 90 it is (−1.7·speed, 0).
		double x = -1.7*Mytank.getTankspeed()  * Math.sin(Math.toRadians(myrocket2.getGlobalRotation()));
		double y = 1.7*Mytank.getTankspeed()  * Math.cos(Math.toRadians(- myrocket2.getGlobalRotation()));
		// Checked before translate, so a rocket already moving outward past an edge is turned
		// before it takes the step.
		checkAndTrans(x,y);
		translate(x,y);
		checkIfHits();
		if (getParent() == null) {return;}
		if(counter%30==0) {
			System.out.println(Mytank.getMybody().getGlobalPosition()[0]);
			System.out.println(Mytank.getMybody().getGlobalPosition()[1]);
			
			
		}
		// Lifetime in ticks: with random = 40 the rocket shrinks by 0.9 per tick from tick 161,
		// and at tick 171 it is destroyed and an explosion is made at its tail.
		if(counter>120+random ) {
			
			myrocket1.scale( 0.9);
			if(counter>130+random ) {
				destroy();
				
				Explode explode= new Explode(ROOT,0.05,Red1,Red);
				explode.smoke1.setPosition(myrocket2.getGlobalPosition()[0], myrocket2.getGlobalPosition()[1]);
				
				
			}
		}else if(counter%3 == 0) {
			Mysmoke smoke= new Mysmoke(ROOT,0.05,Red1,Red,-0.002);
			smoke.setPosition(myrocket2.getGlobalPosition()[0], myrocket2.getGlobalPosition()[1]);
			smoke.setScale(myrocket2.getGlobalScale());
			
		}
		
		counter=counter+1;
		
	}
	
	@Override
	public void drawSelf(GL2 gl) {

	}
	public void checkAndTrans(double x,double y) {
		
		
		if( myrocket1.getGlobalPosition()[0] >=5 && x>=0 || myrocket1.getGlobalPosition()[0] <=-5 && x<=0 ) {
			// Negating the rotation flips the sign of the x step, so 30 becomes −30.
			setRotation(-getRotation());
			}
		if( myrocket1.getGlobalPosition()[1] >=2.5 && y>=0 || myrocket1.getGlobalPosition()[1] <=-2.5 && y<=0) {

			// Mapping θ to 180−θ (or to −180−θ when θ is negative) flips the y step and keeps the
			// sign of θ: 30 becomes 150.
			if(0<= this.getRotation()) {
				setRotation(180-this.getRotation());

			}else {
				setRotation(-180-this.getRotation());

			}
		}
	}
	public void checkIfHits() {
		double squaredDistance= (this.myrocket1.getGlobalPosition()[0]-Mytank.getMybody().getGlobalPosition()[0]) * (this.myrocket1.getGlobalPosition()[0]-Mytank.getMybody().getGlobalPosition()[0]) 
				+ (this.myrocket1.getGlobalPosition()[1]-Mytank.getMybody().getGlobalPosition()[1]) * (this.myrocket1.getGlobalPosition()[1]-Mytank.getMybody().getGlobalPosition()[1]);
		// The hit radius is √0.05 ≈ 0.224. An offset of (0.1, 0.2) gives exactly 0.05 and does not
		// count as a hit.
		if(squaredDistance<0.05) {
			destroy();
			Explode explode= new Explode(ROOT,0.05,Red1,Red);
			explode.smoke1.setPosition(myrocket2.getGlobalPosition()[0], myrocket2.getGlobalPosition()[1]);
			Mytank.reduceHp();
		}
	}

	
}
