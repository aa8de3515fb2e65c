/*
 * Maps part type ids to part classes in both directions through one shared table. typeOf turns a
 * live part into the id that is written for it, and create turns a read id back into a new part by
 * building that class. create uses reflection on a public (Application, int) constructor, except
 * for two ids whose classes are built directly. A part whose class is not in the table gets -1
 * from typeOf, and an id that is not in the table makes create throw.
 */
package datarep.simplicity;

/**
 * Type ids of the parts in a composer document. A child part's id is its palette index; forms take
 * 5000 and up, 5002 being the NullPart that fills the place of a thrown-away part.
 */
public class PartFactory {
    /**
     * Each row is {Integer id, Class}. Lookups scan the rows in order, so row order only matters
     * if an id or class were listed twice. Ids are not contiguous: 61 sits between 9 and 10, and
     * numbers such as 29 or 52 to 60 have no row.
     */
    static final Object[][] table = {
        {new Integer(1), BorderPart.class}, {new Integer(2), FlowPart.class},
        {new Integer(3), GridPart.class}, {new Integer(4), GridBagPart.class},
        {new Integer(5), CardPart.class}, {new Integer(6), TabbedPart.class},
        {new Integer(7), LeftPart.class}, {new Integer(8), BottomPart.class},
        {new Integer(9), ScrollPart.class}, {new Integer(61), AbsolutePart.class},
        {new Integer(10), LabelPart.class}, {new Integer(11), CheckboxPart.class},
        {new Integer(12), RadioPart.class}, {new Integer(13), ButtonPart.class},
        {new Integer(14), TextFieldPart.class}, {new Integer(15), ChoicePart.class},
        {new Integer(16), ListboxPart.class}, {new Integer(17), TextAreaPart.class},
        {new Integer(18), ScrollbarPart.class}, {new Integer(19), SpacerPart.class},
        {new Integer(20), SizerPart.class}, {new Integer(21), ValidatedPart.class},
        {new Integer(22), WrapLabelPart.class}, {new Integer(23), ImageButtonPart.class},
        {new Integer(24), ImageCanvasPart.class}, {new Integer(25), GroupBoxPart.class},
        {new Integer(26), ProgressBarPart.class}, {new Integer(27), FlyerPart.class},
        {new Integer(28), AnimatorPart.class}, {new Integer(31), JButtonPart.class},
        {new Integer(32), JToggleButtonPart.class}, {new Integer(33), JCheckBoxPart.class},
        {new Integer(34), JRadioButtonPart.class}, {new Integer(35), JLabelPart.class},
        {new Integer(36), JComboBoxPart.class}, {new Integer(37), JListPart.class},
        {new Integer(38), JSliderPart.class}, {new Integer(39), JScrollBarPart.class},
        {new Integer(40), JProgressBarPart.class}, {new Integer(41), JTextFieldPart.class},
        {new Integer(42), JPasswordFieldPart.class}, {new Integer(43), JScrollPanePart.class},
        {new Integer(44), JTextAreaPart.class}, {new Integer(45), JEditorPanePart.class},
        {new Integer(46), JTextPanePart.class}, {new Integer(47), JSplitPanePart.class},
        {new Integer(48), JTabbedPanePart.class}, {new Integer(49), JToolBarPart.class},
        {new Integer(50), JTreePart.class}, {new Integer(51), JTablePart.class},
        {new Integer(71), MenuBarPart.class}, {new Integer(72), MenuPart.class},
        {new Integer(73), MenuItemPart.class}, {new Integer(74), CheckBoxMenuItemPart.class},
        {new Integer(75), RadioButtonMenuItemPart.class}, {new Integer(76), SeparatorPart.class},
        {new Integer(101), BeanPart.class},
        {new Integer(5001), ObjectPart.class}, {new Integer(5002), NullPart.class},
        {new Integer(5003), ServletPart.class}, {new Integer(5004), ServletPart2.class},
        {new Integer(5010), LaMainWindow.class}, {new Integer(5011), FramePart.class},
        {new Integer(5012), WindowPart.class}, {new Integer(5013), PanelPart.class},
        {new Integer(5014), CanvasPart.class}
    };

    public static int typeOf(ComposerPart part) {
        // The class test is exact equality, so a subclass of a listed class does not match.
        for (int i = 0; i < table.length; i++)
            if (table[i][1] == part.getClass()) return ((Integer)table[i][0]).intValue();
        // -1 means the part's class has no row here.
        return -1;
    }

    /**
     * A new, empty part of the type; the caller fills it with readFrom.
     */
    public static ComposerPart create(int type, Application app, int partNumber) throws Exception {
        // NullPart is built with no arguments, so it must be handled before the reflective lookup
        // below, which passes two.
        if (type == 5002) return new NullPart();
        // BeanPart takes an extra String argument, so it is also built directly instead of through
        // the table.
        if (type == 101) return new BeanPart(app, partNumber, "");
        // Example: type 13 finds ButtonPart, and the lookup calls ButtonPart(app, partNumber),
        // with the number boxed as an Integer. Reflection errors, including a missing constructor,
        // pass out through throws Exception.
        for (int i = 0; i < table.length; i++) {
            if (((Integer)table[i][0]).intValue() == type)
                return (ComposerPart)((Class)table[i][1])
                    .getConstructor(new Class[] {Application.class, int.class})
                    .newInstance(new Object[] {app, new Integer(partNumber)});
        }
        // Reached for any id with no row, for example 29.
        throw new Exception("Unknown part type " + type);
    }
}
