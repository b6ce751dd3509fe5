/*
 * Shows one card as a decal placed in a row of slots and tracks whether the player holds it. The
 * constructor picks the slot position, and setHold flips the flag that isDiscarded reports in
 * reverse. The x and y fields shadow the decal's own position: getX, getY, setX and setY read and
 * write only these fields, so calling them after construction does not move the decal.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalMaterial;

public class CardScreen  extends Decal
{
  public boolean hold;  

  public static final int X = 1;
  public static final int Y = 2;
  public static final int XY = X | Y;

  public static int POSY_CARD = 210;
   
   float x;
   float y;
   int w;
   int h;

      CardScreen(TextureRegion _texture, int pos)
      {
         setTextureRegion(_texture);
         setBlending(DecalMaterial.NO_BLEND, DecalMaterial.NO_BLEND);
         setDimensions(_texture.getRegionWidth(), _texture.getRegionHeight());
         setColor(1, 1, 1, 1);
  
         // A negative slot parks the card at x = -100, left of the row. Slot n sits at n * 60 +
         // 10, so slot 0 is at 10 and slot 4 is at 250.
         if (pos < 0 )
         {
           x = -100;
           y =  POSY_CARD;
         }
        else
         {           
            x = pos * 60 + 10;
            y =  POSY_CARD;
         }         
        
        super.setPosition(x, y,0);
        hold = false;
        
      }
   
     public void setHold()
     {
            
            if(hold)
                   hold = false;
            else if(!hold)
                   hold = true;
     }
     
     
    public boolean inBounds(float _x, float _y)         
    {
        if( _x >= x && _x < x+w &&
            _y >= y && _y < y+h )
                     return true;
                            
        else
                     return false;
    }
     
     
     /**
      * True exactly when hold is false.
      */
     public boolean isDiscarded()
     {
            if (hold == false)
                     return true;
            else
                     return false;
     }
     
    @Override
    public float getX() {
       return x;
    }
    
    @Override
    public float getY() {
      return y;
    }
    
    @Override
    public void setX(float _x) {
      x = _x;
    }
    
    @Override
    public void setY(float _y) {
       y = _y;
    }
    
    
}
