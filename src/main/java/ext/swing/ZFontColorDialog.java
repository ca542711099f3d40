/*
 * Edits a font together with a background and a foreground colour, using an opaque sample label as
 * the working copy of all three values. The constructor collects every installed font, and jbInit
 * builds the controls, fills the font and size combos and then calls fetchAllData. fetchAllData
 * copies the model's font and colours onto the controls and the label. The control listeners
 * change only the label, and changeAllData writes the label's font and colours back into the model
 * under "font", "backgroundColor" and "foregroundColor".
 */
package ext.swing;

import com.borland.jbcl.layout.BoxLayout2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/*****************************************************************************/
/****************************** 外部クラスの定義 *****************************/
/*****************************************************************************/

/**
 * フォント、色を変更するためのダイアログクラス
 *
 */

public class ZFontColorDialog extends ZAbstractDialog{
    
    /**
     * このダイアログを表すために適切なモデルクラスを生成する
     * @param font フォント
     * @param bColor 背景色
     * @param fColor 文字色
     * 
     * @return ZFontColorDialog用モデル
     */
    public static ZDialogModel createFontColorModel(Font font,Color bColor,Color fColor){
        // The model starts with the given font and colours, and a dialog built on it shows them
        // through fetchAllData.
        return new ZFontColorModel(font,bColor,fColor);
    }
    
    /**
     * モデルのデータを画面のコンポーネントに反映する。
     */
    protected void fetchAllData(){
        
        // Font
         String fontName = ((Font)model.getData("font")).getFontName();
         // Selecting a font fires CB_font's listener, which rebuilds the sample from the controls
         // as they stand now; the sample is rebuilt again at the end of this method.
         CB_font.setSelectedItem(fontName);
         
        // Size
        int size = ((Font)model.getData("font")).getSize();
        // Only sizes 2 to 24 are filled in by jbInit, so a larger size gets its own entry first,
        // once.
        if(size > 24 && ((DefaultComboBoxModel)CB_size.getModel()).getIndexOf(String.valueOf(size)) == -1)
            CB_size.addItem(String.valueOf(size));
        // Selecting fires CB_size's listener, which rebuilds the sample font from the combos and
        // checkboxes as they stand at this moment; it is rebuilt again once the style checkboxes
        // below are set.
        CB_size.setSelectedItem(String.valueOf(size));
        
        // Color
        L_sample.setBackground((Color)model.getData("backgroundColor"));
        L_sample.setForeground((Color)model.getData("foregroundColor"));
        
        // Style
        int style = ((Font)model.getData("font")).getStyle();
        // Each checkbox follows one style bit, Font.BOLD or Font.ITALIC; a BOLD|ITALIC font ticks
        // both boxes.
        if((style & Font.BOLD) == 0 ) CB_bold.setSelected(false);
        else CB_bold.setSelected(true);
        if((style & Font.ITALIC) == 0 ) CB_italic.setSelected(false);
        else CB_italic.setSelected(true);
        // setSelected does not fire the checkboxes' action listeners, so the sample is rebuilt
        // here once the style boxes match the model.
        setSample();
    }
    
    /**
     * データモデル中のデータを最新データに変更する
     */
    protected void changeAllData(){
        
        // Font & Size & Style
        model.setData("font",L_sample.getFont());
        
        // Color
        model.setData("backgroundColor",L_sample.getBackground());
        // The sample label's font already carries name, size and style together, so one "font"
        // entry covers all three. The model changes only here; picking colours or fonts otherwise
        // edits just the label.
        model.setData("foregroundColor",L_sample.getForeground());
    }
    

    
/*****************************************************************************/
/*************************** 外部クラス内での処理 ****************************/
/*****************************************************************************/
    // 処理に必要な変数定義
    private Font[] availableFonts = null;
    
/* *********************************************************
 * コンストラクタ
 ************************************************************ */
    /**
     * ZFontColorDialogのコンストラクタ。
     * 必ず管理するモデルクラスを実装すること。
     * @param model
     */
    public ZFontColorDialog(ZDialogModel model) {
        super(model,"Font and color");
        // Must be filled before jbInit, which iterates it to fill the font combo, and
        // CB_font_actionPerformed compares the combo's item count with its length.
        availableFonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        try {
            jbInit();
        }
        catch(Exception e) {
            // A failure while building is printed, and the dialog is left partly built.
            e.printStackTrace();
        }
    }
    
/* *********************************************************
 * コンポーネント宣言
 ************************************************************ */
    // 画面コンポーネントの宣言
        private JPanel P_this = new JPanel();
        private JPanel P_upper = new JPanel();
        private BorderLayout borderLayout1 = new BorderLayout();
        private JPanel P_lower = new JPanel();
        private JPanel P_chooser = new JPanel();
        private BoxLayout2 boxLayout21 = new BoxLayout2();
        private JPanel P_combo = new JPanel();
        private JLabel L_sample = new JLabel();
        private BorderLayout borderLayout2 = new BorderLayout();
        private BorderLayout borderLayout3 = new BorderLayout();
        private JPanel P_text = new JPanel();
        private JPanel P_color = new JPanel();
        private BorderLayout borderLayout4 = new BorderLayout();
        private JPanel P_font = new JPanel();
        private JPanel P_size = new JPanel();
        private TitledBorder titledBorder1;
        private GridLayout gridLayout1 = new GridLayout();
        private JCheckBox CB_italic = new JCheckBox();
        private JCheckBox CB_bold = new JCheckBox();
        private TitledBorder titledBorder2;
        private TitledBorder titledBorder3;
        private GridLayout gridLayout3 = new GridLayout();
        private JLabel L_size = new JLabel();
        private JComboBox CB_size = new JComboBox();
        private JLabel L_font = new JLabel();
        private JComboBox CB_font = new JComboBox();
        private FlowLayout flowLayout1 = new FlowLayout();
        private TitledBorder titledBorder4;
        private JButton B_bColor = new JButton();
        private JButton B_fColor = new JButton();
        
        private void jbInit() throws Exception {
            titledBorder1 = new TitledBorder("");
            titledBorder2 = new TitledBorder("");
            titledBorder3 = new TitledBorder("");
            titledBorder4 = new TitledBorder("");
            
            // メインパネル作成
            P_this.setLayout(borderLayout1);
            
            // 上部パネル
            P_upper.setLayout(boxLayout21);
            // The Y axis stacks the checkbox and colour row above the font and size row.
            boxLayout21.setAxis(BoxLayout.Y_AXIS);
            // A JLabel does not paint its background unless it is opaque, so without this the
            // chosen background colour would not show.
            L_sample.setOpaque(true);
            L_sample.setHorizontalAlignment(JLabel.CENTER);
            L_sample.setHorizontalTextPosition(JLabel.CENTER);
            L_sample.setText("Sample text & SAMPLE TEXT");
            
            // 下部パネル
            P_lower.setLayout(borderLayout2);
            P_chooser.setLayout(borderLayout3);
            P_combo.setLayout(borderLayout4);
            P_text.setBorder(titledBorder1);
            P_text.setMinimumSize(new Dimension(100, 80));
            P_text.setPreferredSize(new Dimension(100, 80));
            P_text.setLayout(gridLayout1);
            titledBorder1.setTitle("Text attribute");
            // Two rows put Bold above Italic.
            gridLayout1.setRows(2);
            CB_italic.setText("Italic");
            CB_italic.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CB_italic_actionPerformed(e);
                }
            });
            CB_bold.setText("Bold");
            CB_bold.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CB_bold_actionPerformed(e);
                }
            });
            P_color.setBorder(titledBorder2);
            P_color.setLayout(gridLayout3);
            titledBorder3.setTitle("Color for");
            titledBorder2.setTitle("Color");
            gridLayout3.setColumns(1);
            gridLayout3.setRows(2);
            gridLayout3.setVgap(3);
            L_size.setText("  Size  ");
            CB_size.setMinimumSize(new Dimension(50, 24));
            CB_size.setPreferredSize(new Dimension(50, 24));
            // Editable, so sizes outside the listed 2 to 24 can be typed; only whole numbers from
            // 0 to 100 reach the sample.
            CB_size.setEditable(true);
            CB_size.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CB_size_actionPerformed(e);
                }
            });
            L_font.setText("  Font  ");
            P_font.setLayout(flowLayout1);
            flowLayout1.setAlignment(FlowLayout.LEFT);
            CB_font.setMaximumSize(new Dimension(240, 24));
            CB_font.setMinimumSize(new Dimension(128, 24));
            CB_font.setPreferredSize(new Dimension(200, 24));
            CB_font.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CB_font_actionPerformed(e);
                }
            });
            P_lower.setBorder(titledBorder4);
            titledBorder4.setTitle("Sample");
            B_bColor.setText("Set background color");
            B_bColor.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    B_bColor_actionPerformed(e);
                }
            });
            B_fColor.setText("Set foreground color");
            B_fColor.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    B_fColor_actionPerformed(e);
                }
            });
            
            // --------------------------------------------------------------------------------------------
            // コンポーネントを配置
            // --------------------------------------------------------------------------------------------
            // このダイアログの配置パネルを設定
            setPanel(P_this);
            
            // メインペインの配置
            P_this.add(P_upper,BorderLayout.NORTH);
            // Added first to the vertical box, so the checkboxes and colour buttons sit above the
            // font and size row added next.
            P_upper.add(P_chooser, null);
            P_chooser.add(P_text, BorderLayout.WEST);
            P_text.add(CB_bold, null);
            P_text.add(CB_italic, null);
            P_chooser.add(P_color, BorderLayout.CENTER);
            P_color.add(B_bColor, null);
            P_color.add(B_fColor, null);
            P_upper.add(P_combo, null);
            P_combo.add(P_font, BorderLayout.CENTER);
            P_font.add(L_font, null);
            P_font.add(CB_font, null);
            P_combo.add(P_size, BorderLayout.EAST);
            P_size.add(L_size, null);
            P_size.add(CB_size, null);
            P_this.add(P_lower,BorderLayout.CENTER);
            // The sample sits in the centre of P_lower, which sits in the centre of P_this, so it
            // takes any extra space when the dialog grows.
            P_lower.add(L_sample,BorderLayout.CENTER);
            
            // レイアウト終了
            
            // -----------------------------------------------------------------------------------------
            // Fontの追加
            for(int i=0;i<availableFonts.length;i++){
                // Adding the first item selects it and fires CB_font's listener; the item-count
                // check there makes that call return while the list is still filling.
                CB_font.addItem(availableFonts[i].getName());
            }
            
            // Fontsizeの追加
            for(int i=2;i<=24;i++){
                // The first addItem selects "2" and fires CB_size's listener, which builds a
                // sample from the first font at size 2 before fetchAllData sets the real values.
                CB_size.addItem(String.valueOf(i));
            }
            
            // -----------------------------------------------------------------------------------------
            // ウインドウデータの取得
            fetchAllData();
        }
        
	/**
	 * Rebuilds the sample font from the current name, size and style controls; a size that is not
	 * a number from 0 to 100 keeps the sample's current size, as CB_size_actionPerformed does.
	 */
	private void setSample(){
		// Font.decode supplies only the family; deriveFont below replaces its style and size.
		// Example: "Dialog" with Bold ticked, Italic not, and size "18" gives an 18-point bold
		// Dialog.
		Font font = Font.decode((String)CB_font.getSelectedItem());
		// Style starts at plain (0) and the bits are ORed, so ticking both boxes gives
		// Font.BOLD|Font.ITALIC.
		int style = 0;
		if(CB_bold.isSelected()) style |= Font.BOLD;
		if(CB_italic.isSelected()) style |= Font.ITALIC;
		int size = L_sample.getFont().getSize();
		try{
			int typed = Integer.valueOf((String)CB_size.getSelectedItem()).intValue();
			if(typed >= 0 && typed <= 100) size = typed;
		}catch(NumberFormatException ne){
		}
		Font newFont = font.deriveFont(style,size);
		L_sample.setFont(newFont);
	}
        
        /**
         * CheckBoxの状態が変化されたときのイベント
         */
        final void CB_bold_actionPerformed(ActionEvent e) {
            // Sampleのフォントを設定する
            setSample();
        }
        
        /**
         * CheckBoxの状態が変化されたときのイベント
         */
        final void CB_italic_actionPerformed(ActionEvent e) {
            // Sampleのフォントを設定する
            setSample();
        }
        
        /**
         * 背景色を設定する
         */
        final void B_bColor_actionPerformed(ActionEvent e) {
            // 変数定義
            Color newColor = null;
            
            // 処理部
            // 取得
            newColor = JColorChooser.showDialog(this,"Choose background color",L_sample.getBackground());
            
            // 変更（キャンセル時は変更しない）
            if(newColor != null) L_sample.setBackground(newColor);
        }
        
        /**
         * 文字色を設定する
         */
        final void B_fColor_actionPerformed(ActionEvent e) {
            // 変数定義
            Color newColor = null;
            
            // 処理部
            // 取得
            newColor = JColorChooser.showDialog(this,"Choose foreground color",L_sample.getForeground());
            
            // 変更（キャンセル時は変更しない）
            if(newColor != null) L_sample.setForeground(newColor);
        }
        
        /**
         * フォント名選択の変更処理
         */
        final void CB_font_actionPerformed(ActionEvent e) {
            // 処理部
            // 全フォントの追加が終わるまでは何もしない
            if(CB_font.getItemCount() != availableFonts.length) return;
            
            // Sampleのフォントを設定する
            setSample();
        }
        
        /**
         * フォントサイズ選択の変更処理
         */
        final void CB_size_actionPerformed(ActionEvent e) {
            // 処理部
            // itemCheck
            try{
                // Runs on a pick from the list and when typed text is committed in the editable
                // combo; every listed item is a String, and typed text arrives as one too.
                String sizeString = (String) CB_size.getSelectedItem();
                // Text that is not a whole number, such as "12.5", throws NumberFormatException
                // and is ignored below.
                int size = Integer.valueOf(sizeString).intValue();
                // A value outside 0 to 100, such as "150", returns without touching the sample. A
                // value such as "16" goes on to setSample, which reads the same combo again.
                if(size < 0 || size > 100) return;
                
                // Sampleの大きさを設定する
                setSample();
            }catch(NumberFormatException ne){
                // 無視
            }
        }
    
/*****************************************************************************/
/****************************** TEST ROUTINE *********************************/
/*****************************************************************************/
    public static void main(String argv[]){
        JFrame frame = new JFrame();
        frame.setVisible(true);
        
        JLabel label= new JLabel();
        // Test values: the default JLabel font, a blue background and red text.
        ZFontColorDialog zDialog = new ZFontColorDialog(
                new ZFontColorModel(label.getFont(),Color.blue,Color.red));
        zDialog.showAtCenter();
    }
}
