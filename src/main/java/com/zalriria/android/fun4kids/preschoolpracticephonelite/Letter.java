package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * One draggable letter: image ids, bitmaps built on first use, the current position and the
 * position it locks into.
 */
public class Letter 
{
	private int id;
	private int soundId;
	private int transparentImageId;
	private int imageId;
	private Bitmap transparentImage;
	private Bitmap image;
	
	private boolean located=false;
	
	private Point point;
	private Point lockPoint;
	
	private int index;
	
	//Constructor
	public Letter(int index,int imageId, int transparentImageId, int soundId) 
	{
		this.index = index;
		this.soundId = soundId;
		this.imageId = imageId;
		this.transparentImageId = transparentImageId;
	}
	
	//Getters and Setters
	
	public int getId() 
	{
		return id;
	}

	public void setId(int index) 
	{
		this.id = index;
	}

	public int getSoundId() 
	{
		return soundId;
	}

	public void setSoundId(int soundId) 
	{
		this.soundId = soundId;
	}

	public int getImageId() 
	{
		return imageId;
	}

	public void setImageId(int imageId) 
	{
		this.imageId = imageId;
	}

	public int getTransparentImageId() 
	{
		return transparentImageId;
	}

	public void setTransparentImageId(int transparentImageId) 
	{
		this.transparentImageId = transparentImageId;
	}

	/**
	 * 
	 * @param point - position to set
	 */
	public void setPosition(Point point)
	{
		this.point=point;
	}
	
	/**
	 * 
	 * @param point - position to set
	 */
	public void setLockPosition(Point point)
	{
		this.lockPoint=point;
	}
	public Point getLockPosition()
	{
		return this.lockPoint;
	}
	
	public boolean isLocated()
	{
		return located;
	}
	
	public void setLocated(boolean located)
	{
		this.located=located;
	}
	
	public int getIndex()
	{
		return this.index;
	}
	public void setIndex(int index)
	{
		this.index = index;
	}
	/**
	 * 
	 * @param x - new X position
	 */
	void setX(int x)
	{
		this.point.x=x;
	}
	/**
	 * 
	 * @return x - current position of letter
	 */
	public int getX()
	{
		return this.point.x;
	}
	/**
	 * 
	 * @param y - new y position of letter
	 */
	void setY(int y)
	{
		this.point.y=y;
	}
	/**
	 * 
	 * @return y - current y position of letter
	 */
	public int getY()
	{
		return this.point.y;
	}
	public int getLockX()
	{
		return this.lockPoint.x;
	}
	public int getLockY()
	{
		return this.lockPoint.y;
	}
	
	/**
	 * Size is used only on the first call, and later calls return the cached bitmap. For example,
	 * getImage(res, 100) then getImage(res, 200) still yields 100 by 100.
	 */
	public Bitmap getTransparentImage(Resources res, int size)
	{
		if(transparentImage!=null)
		{
			return transparentImage;
		}
		else 
		{
			transparentImage = getBitmap(res,transparentImageId, size, size);
			return transparentImage;
		}
	}
	public Bitmap getImage(Resources res, int size)
	{
		if(image!=null)
		{
			return image;
		}
		else 
		{
			image = getBitmap(res,imageId, size, size);
			return image;
		}
	}
	/**
	 * 
	 * @param res - resources to getImage from
	 * @param id - id of resource
	 * @param wsize - width of bitmap
	 * @param hsize - height of bitmap
	 * @return Decoded bitmap
	 */
	private Bitmap getBitmap(Resources res, int id, int wsize, int hsize)
	{
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res,id), wsize, hsize, true);
	}
	
	/**
	 * After this, the next getter call decodes again at the size given then.
	 */
	public void recycleImages()
	{
		if(transparentImage!=null)
		{
			transparentImage.recycle();
			transparentImage=null;
		}	
		if(image!=null)
		{
			image.recycle();
			image=null;
		}
	}
}
