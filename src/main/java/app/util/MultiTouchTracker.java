/*
 * Stores positions for at most two pointers, in slots 0 and 1, and onTouchEvent fills them.
 * startPoints holds the newest position and lastPoints the one from the event before, so getDelta
 * gives the movement since the previous event. Empty slots are null: the single-point getters
 * return a new Vector2 for them, while the mid-point getters can return null.
 */
package app.util;

import android.view.MotionEvent;

/**
 * Used to track points during touch events. If points can't be pulled directly from the events its
 * assumed the last points are the start points. It also provides utility functions revolving around
 * accessing those points.
 */
public class MultiTouchTracker
{

	public final Vector2[] startPoints;
	public final Vector2[] lastPoints;

	public MultiTouchTracker(int maxCount)
	{
		// With two pointers down, onTouchEvent writes slots 0 and 1, so maxCount must be at least
		// 2 for multi-touch input or the array index throws.
		startPoints = new Vector2[maxCount];
		lastPoints = new Vector2[maxCount];
	}

	public Vector2 getStartPoint(int pid)
	{
		if (startPoints[pid] != null)
		{
			return startPoints[pid];
		}
		else
		{
			return new Vector2();
		}
	}

	public int getPointerCount()
	{
		int count = 0;
		// Counts occupied slots, not the pointers in the most recent event.
		for (int i = 0; i < startPoints.length; i++)
		{
			if (startPoints[i] != null)
			{
				count++;
			}
		}
		return count;
	}

	public Vector2 getLastPoint(int pid)
	{
		if (lastPoints[pid] != null)
		{
			return lastPoints[pid];
		}
		else
		{
			return new Vector2();
		}
	}

	public Vector2 getLastMidPoint(int pid1, int pid2)
	{
		Vector2 lp1 = null;
		Vector2 lp2 = null;
		// Falls back to the newest points when either previous point is missing; the result is
		// null if those are missing as well.
		if (lastPoints[pid1] != null && lastPoints[pid2] != null)
		{
			lp1 = lastPoints[pid1];
			lp2 = lastPoints[pid2];
			return midPoint(lp1, lp2);
		}
		else
		{
			lp1 = startPoints[pid1];
			lp2 = startPoints[pid2];
			return midPoint(lp1, lp2);
		}
	}

	public Vector2 getStartMidPoint(int pid1, int pid2)
	{
		Vector2 start1 = startPoints[pid1];
		Vector2 start2 = startPoints[pid2];
		return (midPoint(start1, start2));
	}

	/**
	 * Returns the difference p2 - p1, or null if either point is missing.
	 */
	public static Vector2 midPoint(Vector2 p1, Vector2 p2)
	{
		if (p1 == null || p2 == null)
		{
			return null;
		}
		Vector2 dist = Vector2.subtract(p2, p1);
		return dist;
	}

	public boolean hasPoint(int pid)
	{
		return startPoints[pid] != null;
	}

	public Vector2 getDelta(int pid)
	{
		if (hasPoint(pid))
		{
			// On a pointer's first event both slots hold the same position, so the delta is zero.
			// Later, a previous (10,10) and a newest (15,12) give (5,2).
			Vector2 lastPoint = lastPoints[pid] != null ? lastPoints[pid] : startPoints[pid];
			Vector2 currentPoint = startPoints[pid];
			return Vector2.subtract(currentPoint, lastPoint);
		}
		else
		{
			return new Vector2();
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		// Clear data for the given up finger range
		int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
		if ((actionCode == MotionEvent.ACTION_POINTER_UP || actionCode == MotionEvent.ACTION_UP))
		{
			// Any pointer lifting while two or more are down clears both slots, so a finger still
			// down starts again with a zero delta on its next event.
			if (event.getPointerCount() == 1)
			{
				startPoints[0] = null;
				lastPoints[0] = null;
			}
			else
			{
				startPoints[0] = null;
				lastPoints[0] = null;
				startPoints[1] = null;
				lastPoints[1] = null;
			}
		}
		else
		{
			// Store the new data for the given down finger range
			if (event.getPointerCount() == 1)
			{
				Vector2 point = new Vector2(event.getX(0), event.getY(0));
				// The old newest point is copied into lastPoints before startPoints takes the new
				// position. If the two steps were swapped, both would hold the new point and the
				// delta would always be zero. Existing objects are passed to copyFrom rather than
				// replaced.
				if (lastPoints[0] != null)
				{
					if(startPoints[0]!=null)
					lastPoints[0].copyFrom(startPoints[0]);
				}
				else
				{
					lastPoints[0] = new Vector2(point);
				}
				
				if (startPoints[0] == null)
				{
					startPoints[0] = point;
				}
				else
				{
					startPoints[0].copyFrom(point);
				}
			}
			else
			{
				// Slot 0 is updated as in the single-pointer branch. Only event pointer indices 0
				// and 1 are read, so any further pointers are ignored.
				Vector2 point = new Vector2(event.getX(0), event.getY(0));
				if (lastPoints[0] != null)
				{
					if(startPoints[0]!=null)
					lastPoints[0].copyFrom(startPoints[0]);
				}
				else
				{
					lastPoints[0] = new Vector2(point);
				}
				
				if (startPoints[0] == null)
				{
					startPoints[0] = point;
				}
				else
				{
					startPoints[0].copyFrom(point);
				}
				
				Vector2 point1 = new Vector2(event.getX(1), event.getY(1));
				if (lastPoints[1] != null)
				{
					if(startPoints[1]!=null)
					lastPoints[1].copyFrom(startPoints[1]);
				}
				else
				{
					lastPoints[1] = new Vector2(point1);
				}
				
				if (startPoints[1] == null)
				{
					startPoints[1] = point1;
				}
				else
				{
					startPoints[1].copyFrom(point1);
				}
			}
		}
	}

}
