package ext.swing;

import java.util.HashMap;

import javax.swing.ImageIcon;

/**
* アイコンを読み込むクラス
*
*/
public class ZImageFactory {
   
   protected static HashMap imageIconMap = new HashMap();
   /**
    * getResource on this class looks up paths relative to the ext/swing package.
    */
   protected final static Class IMAGE_CLASS  = ZImageFactory.class;

   /**
    * 直接インスタンス化させないためのコンストラクタ
    */
   protected ZImageFactory(){
   }
   
   /**
    * アイコンイメージを受け取る
    * @param name イメージ名
    * @return Iconのイメージ
    */
   public static ImageIcon getImageIcon(String name){
       // staticローカル変数　(=Hashマップ)にすでに存在する場合は再び作らない
      if(imageIconMap.containsKey(name))return (ImageIcon)imageIconMap.get(name);
      // For example, the name "open0" loads ext/swing/images/open0.gif; the icon is cached, so
      // later calls with the same name return the same instance.
      ImageIcon ii = new ImageIcon(IMAGE_CLASS.getResource("images/"+name+".gif"));
      imageIconMap.put(name,ii);
      return ii;
    }
   
  public static final void main(String[] args){
	  ImageIcon i = getImageIcon("open0");
  	  i = getImageIcon("open0");
  }
}
