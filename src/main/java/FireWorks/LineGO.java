/*
 * Draws one line segment, 2 pixels wide, between two points in the object's local coordinates,
 * from (0,0) to (1,0) unless points are given. Only the first three colour entries are used.
 */
package FireWorks;

import com.jogamp.opengl.GL2;

public class LineGO extends GameObject {
	private double[] mystart;
	private double[] myend;
	private double[] myLineColour;
	public LineGO(GameObject parent, double[] lineColour) {
		super(parent);
		double[] s = {0,0};
		double[] e = {1,0};
		this.setMystart(s);
		this.setMyend(e);
		this.setMyLineColour(lineColour);
		
		}

	public LineGO(GameObject parent,double x1,double y1,double x2,double y2, double[] lineColour) {
		super(parent);
		double[] s = {x1,y1};
		double[] e = {x2,y2};
		this.setMystart(s);
		this.setMyend(e);
		this.setMyLineColour(lineColour);
		}
		
		
	public double[] getMystart() {
		return mystart;
	}

	/**
	 * Stores the caller's array itself, so later changes to it show on the next draw.
	 */
	public void setMystart(double[] mystart) {
		this.mystart = mystart;
	}


	public double[] getMyend() {
		return myend;
	}

	public void setMyend(double[] myend) {
		this.myend = myend;
	}

	public double[] getMyLineColour() {
		return myLineColour;
	}
	
	public void setMyLineColour(double[] myLineColour) {
		this.myLineColour = myLineColour;
	}
	
	@Override
	public void drawSelf(GL2 gl) {
		double[] start= this.getMystart();
		double[] end=this.getMyend();
		double[] colour=this.getMyLineColour();
		// Set before glBegin, because line width may not be changed between glBegin and glEnd.
		gl.glLineWidth(2.0f);
		gl.glBegin(GL2.GL_LINES);
			gl.glColor3d(colour[0], colour[1],colour[2]);
			gl.glVertex2d(start[0],start[1]);
			gl.glColor3d(colour[0], colour[1],colour[2]);
			gl.glVertex2d(end[0],end[1]);
		gl.glEnd();
	}

}
