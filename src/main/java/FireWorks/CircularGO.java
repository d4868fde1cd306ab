/*
 * Draws a circle centred on the object's local origin as a regular polygon of myslice vertices. It
 * draws a filled pass in the fill colour, then an outline pass in the line colour, and skips a
 * pass whose colour is null. Colours are RGBA arrays of at least four entries. The two-colour
 * constructor gives radius 1.
 */
package FireWorks;

import com.jogamp.opengl.GL2;

public class CircularGO extends GameObject {
	private  double myradius;
	private double[] myFillColour;
	private double[] myLineColour;
	/**
	 * Shared by every instance, public and mutable, so changing it alters the vertex count of
	 * every circle drawn afterwards.
	 */
	public static Integer myslice=32;
	public CircularGO(GameObject parent,double[] fillColour,double[] lineColour) {
		super(parent);
		this.setMyradius(1);
		this.setMyFillColour(fillColour);
		this.setMyLineColour(lineColour);
		}
	
	
	public CircularGO(GameObject parent, double radius,double[] fillColour, double[] lineColour) {
		super(parent);
		this.setMyradius(radius);
		this.setMyFillColour(fillColour);
		this.setMyLineColour(lineColour);
	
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
		double radius=this.getMyradius();
		
		double angle=0.0;
		// With 32 slices each step is 2π/32 ≈ 0.196 rad, or 11.25°.
		double increment= Math.PI*2/myslice;
		double[] fill=this.getMyFillColour();
		double[] line=this.getMyLineColour();
		Integer steps = myslice;
		if(fill != null) {
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK , GL2.GL_FILL );
			gl.glColor4d(fill[0],fill[1],fill[2],fill[3]);
			gl.glBegin(GL2.GL_POLYGON);
			for(int a=0;a<steps;a++) {
				angle=a*increment;
				double xLocal=0+radius*Math.cos(angle);
				double yLocal=0+radius*Math.sin(angle);
				gl.glVertex2d(xLocal, yLocal);
			}
			gl.glEnd();	
		}
		if(line != null) {
			// Line polygon mode turns the same GL_POLYGON into an outline drawn over the fill.
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK , GL2.GL_LINE );
			gl.glColor4d(line[0],line[1],line[2],line[3]);
			gl.glLineWidth(2.0f);
			gl.glBegin(GL2.GL_POLYGON);
			for(int a=0;a<steps;a++) {
				angle=a*increment;
				double xLocal=0+radius*Math.cos(angle);
				double yLocal=0+radius*Math.sin(angle);
				gl.glVertex2d(xLocal, yLocal);
			}
			gl.glEnd();	
		}
		// Restores fill mode so objects drawn after this one are not left in outline mode.
		gl.glPolygonMode(GL2.GL_FRONT_AND_BACK , GL2.GL_FILL );
		
	}
	


	
}
