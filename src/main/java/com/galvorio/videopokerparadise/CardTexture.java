/*
 * Draws one playing card as a sprite that can show either its face or a back image, and tracks
 * whether the player holds it. Every constructor keeps the face region and loads the back as a 60
 * by 90 region from a new texture of its own. set_costas and set_frente swap the sprite's region
 * and the virada flag together, so get_texture reports the side chosen by the last of those two
 * calls. setCard swaps the region without touching the flag or the stored face. Drawing and hit
 * tests use the local x and y, not the sprite's own position.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CardTexture   extends Sprite
   {
    
     public boolean hold;
     /**
      * True while the back is shown; get_texture reads it to pick the region.
      */
     public boolean virada = false;
     
     //a primeira textura é a textura da frente, a segunda é sempre a textura das costas
     public TextureRegion textura_frente;
     public TextureRegion textura_tras;
    
     public static final int X = 1;
     public static final int Y = 2;
     public static final int XY = X | Y;

     public static int POSY_CARD = 210;
      
      float x;
      float y;
      int w;
      int h;
      
      CardTexture(Texture _texture, int px, int py, int largura, int altura)
      {
         super(_texture,px,py,largura,altura);
                    
         // The face is cut as the 60 by 90 area at the texture's origin, apart from the px, py
         // area given to the sprite itself.
         textura_frente = new TextureRegion(_texture,0,0,60, 90);
         Texture back_text = new Texture(Gdx.files.internal("data/images/back1.png"));      
         textura_tras = new TextureRegion(back_text,0,0,60, 90);
              
         // Only this constructor sets w and h. Here and in the next constructor, x and y stay at 0
         // until setX or setY is called.
         w = largura;
         h = altura;
         
        hold = false;
        
      }
      
      
      CardTexture(TextureRegion _texture)
      {
         super(_texture);
                    
         textura_frente = _texture;
         Texture back_text = new Texture(Gdx.files.internal("data/images/back1.png"));      
         textura_tras = new TextureRegion(back_text,0,0,60, 90);              
    
        
        hold = false;
        
      }
      
      CardTexture(TextureRegion _texture, int pos)
      {
         super(_texture);         
         textura_frente = _texture;
         Texture back_text = new Texture(Gdx.files.internal("data/images/back1.png"));      
         textura_tras = new TextureRegion(back_text,0,0,60, 90);              
         
         // Uses the same slot layout as the card row: a negative slot puts the card at x = -100,
         // and slot n goes to n * 60 + 10, so slot 3 lands at 190.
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
       
           
        hold = false;
        
      }
      
      public TextureRegion get_texture()
      {
               if (virada)
                     return textura_tras;
               else
                     return textura_frente;
      }

      public void set_costas()
      {
            super.setRegion(textura_tras);
            virada = true;    
      }
      
      public void set_frente()
      {
             super.setRegion(textura_frente);
             virada = false;
      }
     
      public void setHold()
      {
             
             if(hold)
                    hold = false;
             else if(!hold)
                    hold = true;
      }
      
      /**
       * Sprite is a TextureRegion, so this draws the current region at its own size at the local x
       * and y. The sprite's rotation and scale are not applied.
       */
      @Override
      public void draw(Batch spriteBatch) 
     {
         
          spriteBatch.draw(this, x, y);           
     }
     
     public boolean inBounds(float _x, float _y)         
     {
         if( _x >= x && _x < x+w &&
             _y >= y && _y < y+h )
                      return true;
                             
         else
                      return false;
     }
      
      
      public boolean isDiscarded()
      {
             if (hold == false)
                      return true;
             else
                      return false;
      }
      
      /**
       * Shows the whole given texture as the card. textura_frente is kept, so a later set_frente
       * brings the stored face back.
       */
      public void setCard(Texture _texture)     
      {
          super.setRegion(_texture);
        
      }
      
     
    @Override
    public float getX() {
       return x;
    }
    
    @Override
    public float getY() {
      return y;
    }
    
    /**
     * These replace Sprite's setters and store only the local field, so the sprite's own vertices
     * do not move.
     */
    public void setX(float _x) {
      x = _x;
    }
    
    public void setY(float _y) {
       y = _y;
    }
    
    
}
