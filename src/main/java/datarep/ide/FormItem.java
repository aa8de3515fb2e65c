package datarep.ide;

/**
 * A Composer document for a form.
 */
public class FormItem extends NewItem {

	public FormItem(String dir, String name) {
		super(dir,name,"Form.form",COMPOSER);
	}
}
