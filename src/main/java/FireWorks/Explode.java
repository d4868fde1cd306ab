/*
 * Burst of seven smoke puffs: smoke1 is created under ROOT and the other six under smoke1. Each
 * update moves each of the seven by 2 times the tank's speed along its own spoke. The spokes start
 * at a random angle and sit 50 degrees apart, covering 300 degrees. The burst object itself sits
 * under the given parent, draws nothing and only steers the puffs.
 */
package FireWorks;

import com.jogamp.opengl.GL2;

public class Explode extends GameObject{
	 private  double myradius;
		private double[] myFillColour;
		private double[] myLineColour;
		public static final Integer myslice=32;
		/**
		 * Base spoke angle in degrees, 1 to 1000 inclusive.
		 */
		private Integer random=1+(int) (Math.random()*1000);
	/**
	 * Package-visible so the creator can place the whole burst by setting this puff's position.
	 */
	Mysmoke smoke1;
	private Mysmoke smoke2;
	private Mysmoke smoke3;
	private Mysmoke smoke4;
	private Mysmoke smoke5;
	private Mysmoke smoke6;
	private Mysmoke smoke7;
	
		
		public Explode(GameObject parent, double radius,  double[] fillColour, double[] lineColour) {
			super(parent);
			// Each puff gets radius 0.05 and the value −0.002, matching the rocket's trail smoke.
			smoke1= new Mysmoke(ROOT,0.05,fillColour,lineColour,-0.002);
			smoke2= new Mysmoke(smoke1,0.05,fillColour,lineColour,-0.002);
			smoke3= new Mysmoke(smoke1,0.05,fillColour,lineColour,-0.002);
			smoke4= new Mysmoke(smoke1,0.05,fillColour,lineColour,-0.002);
			smoke5= new Mysmoke(smoke1,0.05,fillColour,lineColour,-0.002);
			smoke6= new Mysmoke(smoke1,0.05,fillColour,lineColour,-0.002);
			smoke7= new Mysmoke(smoke1,0.05,fillColour,lineColour,-0.002);
			
			
			
			}

		

		public double getMyradius() {
			return myradius;
		}


		public void setMyradius(double myradius) {
			this.myradius = myradius;
		}


		public double[] getMyFillColour() {
			return myFillColour;
		}


		public void setMyFillColour(double[] myFillColour) {
			this.myFillColour = myFillColour;
		}


		public double[] getMyLineColour() {
			return myLineColour;
		}


		public void setMyLineColour(double[] myLineColour) {
			this.myLineColour = myLineColour;
		}


		@Override
		public void drawSelf(GL2 gl) {
			
			
		}
		
		@Override
		public void update(double dt) {
			// Using x = sin and y = cos measures the angle clockwise from +y. With random = 100
			// the puffs head at 100, 150, …, 400 degrees, and the last points the same way as 40.
			double x = 2*Mytank.getTankspeed() * Math.sin(Math.toRadians(MathUtil.normaliseAngle(random)));
			double y = 2*Mytank.getTankspeed() * Math.cos(Math.toRadians(MathUtil.normaliseAngle(random)));
			smoke1.translate(x, y);
			x = 2*Mytank.getTankspeed() * Math.sin(Math.toRadians(MathUtil.normaliseAngle(random+50)));
			y = 2*Mytank.getTankspeed() * Math.cos(Math.toRadians(MathUtil.normaliseAngle(random+50)));
			smoke2.translate(x, y);
			x = 2*Mytank.getTankspeed() * Math.sin(Math.toRadians(MathUtil.normaliseAngle(random+100)));
			y = 2*Mytank.getTankspeed() * Math.cos(Math.toRadians(MathUtil.normaliseAngle(random+100)));
			smoke3.translate(x, y);
			x = 2*Mytank.getTankspeed() * Math.sin(Math.toRadians(MathUtil.normaliseAngle(random+150)));
			y = 2*Mytank.getTankspeed() * Math.cos(Math.toRadians(MathUtil.normaliseAngle(random+150)));
			smoke4.translate(x, y);
			x = 2*Mytank.getTankspeed() * Math.sin(Math.toRadians(MathUtil.normaliseAngle(random+200)));
			y = 2*Mytank.getTankspeed() * Math.cos(Math.toRadians(MathUtil.normaliseAngle(random+200)));
			smoke5.translate(x, y);
			x = 2*Mytank.getTankspeed() * Math.sin(Math.toRadians(MathUtil.normaliseAngle(random+250)));
			y = 2*Mytank.getTankspeed() * Math.cos(Math.toRadians(MathUtil.normaliseAngle(random+250)));
			smoke6.translate(x, y);
			x = 2*Mytank.getTankspeed() * Math.sin(Math.toRadians(MathUtil.normaliseAngle(random+300)));
			y = 2*Mytank.getTankspeed() * Math.cos(Math.toRadians(MathUtil.normaliseAngle(random+300)));
			smoke7.translate(x, y);
			// Once its puffs have shrunk away the burst leaves the tree too.
			if (smoke1.getParent() == null) {
				destroy();
			}
		}
}
