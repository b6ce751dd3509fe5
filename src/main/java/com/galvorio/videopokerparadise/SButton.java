/*
 * A button cut as a rectangle from a texture and drawn at its own screen position. The source area
 * (_x, _y, _w, _h) and the screen spot (posX, posY) are set separately. inBounds and isTouch run
 * the same half-open test over the screen spot and the region's size. setX and setY move both the
 * drawing and the hit area.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class SButton extends TextureRegion
{
   
    float x;
    float y;
    int h;  
    int w;  
    Rectangle Bounds;
      
    SButton(Texture texture,int _x, int _y,int _w, int _h,int posX, int posY)
    {
        super(texture,_x,_y,_w,_h);
       
        x = posX;
        y = posY;
        h = _h;
        w = _w;
        
        Bounds = new Rectangle(x, y+_h,_w,_h);
    }
     
  
    public boolean inBounds(float _x, float _y)     
    {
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
    
      public void setX(float _x) {
       x = _x;
     }
     
     
     public void setY(float _y) {
        y = _y;
     }
    
   
}
