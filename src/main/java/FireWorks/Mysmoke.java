package FireWorks;

import com.jogamp.opengl.GL2;

/**
 * Draws a circular smoke puff whose radius changes by a fixed rate
 * on each update until it vanishes.
 *
 */
public class Mysmoke extends GameObject
{
	/** My radius. */
	private double myradius;
	
	/**
	 * The radius change per update; it can be negative so a puff shrinks, as Myrocket uses -0.002.
	 */
	private double rate;
	/** My fill colour RGBA */
	private double[] myFillColour;
	/** My line colour RGBA */
	private double[] myLineColour;
	/** Number of slices, hardcoded to 32. */
	public static Integer myslice = 32; 
	
	/**
	 * Create
	 * 
	 * @param parent
	 * @param radius
	 * @param fillColour
	 * @param lineColour
	 * @param rate
	 */
	public Mysmoke(GameObject parent, double radius,
						double[] fillColour, double[] lineColour,double rate)
		
	{
		super(parent);
		setMyradius(radius);
		setRate(rate);
		setMyFillColour(fillColour);
		setMyLineColour(lineColour);
	}


	/**
	 * @return the myradius
	 */
	
	public double getMyradius()
	{
		return myradius;
	}


	/**
	 * @param myradius the myradius to set
	 */
	public void setMyradius(double myradius)
	{
		this.myradius = myradius;
	}


	/**
	 * @return the myFillColour
	 */
	public double[] getMyFillColour()
	{
		return myFillColour;
	}


	/**
	 * @param myFillColour the myFillColour to set
	 */
	public void setMyFillColour(double[] myFillColour)
	{
		this.myFillColour = myFillColour;
	}


	/**
	 * @return the myLineColour
	 */
	public double[] getMyLineColour()
	{
		return myLineColour;
	}


	/**
	 * @param myLineColour the myLineColour to set
	 */
	public void setMyLineColour(double[] myLineColour)
	{
		this.myLineColour = myLineColour;
	}
	

	@Override
	public void drawSelf(GL2 gl)
	{
		double radius = this.getMyradius();
		double angle = 0.0;
		// The circle is drawn as a 32-sided polygon; with 32 slices each step is about 0.196
		// radians.
		double increment = (2.0 * Math.PI) / myslice;
		double[] fill = this.getMyFillColour();
		double[] line = this.getMyLineColour();
		Integer steps = myslice;
		
		double x, y;
		// A null colour skips that pass, so a puff can be fill-only or outline-only.
		if (fill != null)
		{
			// set fill
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
			gl.glColor4d(fill[0], fill[1], fill[2], fill[3]);
			gl.glBegin(GL2.GL_POLYGON);
			
			for (int counter = 0; counter < steps; counter++)
			{
				angle = counter * increment;
				// circle equation: (x - x0)^2 + (y - y0)^2 = r^2
				x = 0.0 + radius * Math.cos(angle);
				y = 0.0 + radius * Math.sin(angle);
				gl.glVertex2d(x,y);
			}
			
			// close object
			gl.glEnd();
		}

		if (line != null)
		{
			// set line
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_LINE);
			gl.glColor4d(line[0], line[1], line[2], line[3]);
			gl.glLineWidth(2);
			gl.glBegin(GL2.GL_POLYGON);

			for (int counter = 0; counter < steps; counter++)
			{
				angle = counter * increment;
				// circle equation: (x - x0)^2 + (y - y0)^2 = r^2
				x = 0.0 + radius * Math.cos(angle);
				y = 0.0 + radius * Math.sin(angle);
				gl.glVertex2d(x,y);
			}
			
			// close object
			gl.glEnd();
		}

		// set back to default
		gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
	}


	public double getRate() {
		return rate;
	}


	public void setRate(double rate) {
		this.rate = rate;
	}

	@Override
	public void update(double dt)
	{
		// The puff is destroyed once its radius reaches 0 or 0.10; a negative rate makes it shrink
		// until it vanishes. Example: radius 0.05 with rate -0.002 lasts 25 updates.
		if(getMyradius() <=0 || getMyradius() >= 0.10 ){this.destroy();}
		else{
			setMyradius(getMyradius()+this.getRate());	
			}
	}
	
}
