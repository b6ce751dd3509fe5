/*
 * Loads an image file as a texture and keeps it at a fixed screen position, so one object both
 * draws itself and answers hit tests. Width and height come from the image itself or from the
 * caller. inBounds and isTouch run the same test over x, y, w and h; the Bounds rectangle is built
 * but neither method reads it.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class Button extends Texture
{
   
    int x;
    int y;
    int w;
    int h;  
    Rectangle Bounds;
      
    Button(String file,int _x, int _y)
    {
        super(Gdx.files.internal(file));
        x = _x;
        y = _y;
        w = super.getWidth();
        h = super.getHeight();
        Bounds = new Rectangle(x, y, w,h);
    }
    
    Button(String file,int _x, int _y, int _w, int _h)
    {
        super(Gdx.files.internal(file));
        x = _x;
        y = _y;
        w = _w;
        h = _h;
        Bounds = new Rectangle(x, y+_h,_w,_h);
    }
  
    public boolean inBounds(float _x, float _y)     
    {
        // The test is half-open: with x = 10 and w = 100, a touch at 109.9 hits and a touch at 110
        // misses.
        if( _x >= x && _x < x+w &&
            _y >= y && _y < y+h )
                 return true;
                        
        else
                 return false;
    }
    
    public boolean isTouch(float _x, float _y)     
    {
        if( _x >= x && _x < x+w &&
            _y >= y && _y < y+h )
                 return true;
                        
        else
                 return false;
    }
   
        
    public void draw(SpriteBatch spriteBatch) 
    {    
         spriteBatch.draw(this, x, y);
    } 
    
   
}
