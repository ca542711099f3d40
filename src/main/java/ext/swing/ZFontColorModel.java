/*
 * Holds the font and the two colours that ZFontColorDialog edits, reached by the names "font",
 * "backgroundColor" and "foregroundColor" through getData and setData.
 */
package ext.swing;

import java.awt.Color;
import java.awt.Font;

/*****************************************************************************/
/********************************* モデルクラス ******************************/
/*****************************************************************************/

/**
 * このダイアログ用のモデルクラス
 *
 */
class ZFontColorModel implements ZDialogModel{
    // 変数定義
    private Font font = null;
    private Color backgroundColor = null;
    private Color foregroundColor = null;

    /**
     * @param font フォント
     * @param bColor 背景色
     * @param fColor 文字色
     */
    public ZFontColorModel(Font font,Color bColor,Color fColor) {
        super();
        this.font = font;
        backgroundColor = bColor;
        foregroundColor = fColor;
    }

    /* (非 Javadoc)
     * @see ZDialogModel#setData(java.lang.String, java.lang.Object)
     */
    public void setData(String itemName, Object obj) {
        // Names are matched exactly and are case-sensitive, and any other name is ignored. A value
        // of the wrong type for its name throws ClassCastException.
        if(itemName.equals("font")){
            font = (Font) obj;
        }else
            if(itemName.equals("backgroundColor")){
                backgroundColor = (Color) obj;
            }else
                if(itemName.equals("foregroundColor")){
                    foregroundColor = (Color) obj;
                }
    }
    /* (非 Javadoc)
     * @see ZDialogModel#getData(java.lang.String)
     */
    public Object getData(String itemName) {
        // Returns the stored value, which is null if the model was constructed with null; an
        // unknown name also yields null.
        if(itemName.equals("font")){
            return font;
        }else
            if(itemName.equals("backgroundColor")){
                return backgroundColor;
            }else
                if(itemName.equals("foregroundColor")){
                    return foregroundColor;
                }
                else return null;
    }

}
