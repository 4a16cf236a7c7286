/*
 * Test screen that inflates number_view, binds etNumber and fills it with one string far wider
 * than the field; setSelected(true) lets a marquee-configured TextView scroll it.
 */
package com.torteren.app.UI.Call;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.R;

public class RecyclerTestActivity extends PermissionsSupportActivity {
    @BindView(R.id.etNumber)
    TextView etNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_view);
        ButterKnife.bind(this);
        etNumber.setText("LOngLOngLOngLOngLOngLOngLOngLOngLOngLOngLOngLOngLOng");
        etNumber.setSelected(true);

    }
}
