/*
 * Shows a board view in info display: onCreate restores the saved board, calls initRenJiGun, and
 * sets view mode 1 to 4 from the "mode" extra ("ren", "gun", "kankei", "ji"); any other text
 * leaves the mode unset.
 */
package xyz.velsatec.igo19;

import android.app.Activity;
import android.os.Bundle;

public class InfoActivity extends Activity {
    private String mode;
    private GobanView gobanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        this.gobanView = findViewById(R.id.gobanView2);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            this.mode = bundle.getString("mode");
        }
        gobanView.restoreGoban();
        gobanView.initRenJiGun();
        gobanView.setDisplayInfoMode(true);
        gobanView.setActivityMode(1);
        if(this.mode.equals("ren")){
            gobanView.setMode(1);
        }else if(this.mode.equals("gun")){
            gobanView.setMode(2);
        }else if(this.mode.equals("kankei")){
            gobanView.setMode(3);
        }else if(this.mode.equals("ji")){
            gobanView.setMode(4);
        }
    }
    @Override
    public void  onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The width is read here rather than in onCreate because it is known only after layout;
        // stone size follows it and the view is redrawn.
        int view_width = gobanView.getWidth();
        gobanView.setIsiSize(view_width);
        gobanView.invalidate();
    }
}
