/*
 * Fixed sizes for the message screen's spinners, buttons, list margin, items and tip lines. They
 * are given in units of the 640x1136 reference screen.
 */
package unnamed;

/**
 * Design sizes of the message screen for a 640x1136 reference screen.
 */
public class Constants {
	/**
	 * Plain int values; this class does no scaling.
	 */
	public static final int AL_Myspinner_Inifity = 88;
	public static final int AL_Myspinner_Element = 120;
	public static final int AL_Myspinner_Size = 100;
	public static final int AL_Myspinner_Title = 60;
	public static final int AL_Back_Button_Size = 48;
	public static final int AL_Bottom_Button_Size = 60;
	public static final int AL_BeAlarmed_GroupName_Lenght = 20;
	public static final int AL_List_Margin = 10;
	public static final int AL_DVS_Record_Local_Item = 60;
	public static final int AL_PTZ_RemoteTemp_EditText = 40;
	public static final int AL_Tip_Line_Height = 40;
}
