/*
 * A RelativeLayout that inflates the adview layout into itself when built; only the one-argument
 * constructor keeps the context, and destroy does nothing.
 */
package yeym.andjoid.crystallight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ADViewScreen extends RelativeLayout {

	private Context activity;

	public ADViewScreen(Context context) {
		this(context, null);
		this.activity = context;
	}

	public ADViewScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		View.inflate(context, R.layout.adview, this);
	}
	
	protected void destroy(){}
}
