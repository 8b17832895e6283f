/*
 * Lists an all-country entry followed by eighteen city names and, on a tap, opens TaxiList with
 * the tapped item's adapter index as the "key" extra. The order in which the names are added here
 * is the numbering that TaxiList decodes. Inserting or reordering a city therefore means shifting
 * TaxiList's switch cases, and every positionN method, in the same way.
 */
package com.privarex.ofek.taxicounter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

public class CityList extends AppCompatActivity {

	int numcities = 0;
	ArrayAdapter<String> adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);

		
		Button btnBack = findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CityList.this.finish();
			}

		});

		// Filled with string resources in display order, and each row uses the city_list_item
		// layout.
		adapter = new ArrayAdapter<String>(this, R.layout.city_list_item);

		ListView list = findViewById(R.id.citylist);

        // Adapter index 0, which TaxiList turns into its all-country code 99.
        adapter.add(this.getResources().getString(R.string.All_Country));
        // Adapter index 1; TaxiList subtracts 1 from every index except 0, so Eilat becomes code
        // 0.
        adapter.add(this.getResources().getString(R.string.eilat));
		adapter.add(this.getResources().getString(R.string.ashkelon));
        adapter.add(this.getResources().getString(R.string.beersheva));
		adapter.add(this.getResources().getString(R.string.haifa));
		adapter.add(this.getResources().getString(R.string.kfaryona));
        adapter.add(this.getResources().getString(R.string.lod));
		adapter.add(this.getResources().getString(R.string.nestsiona));
		adapter.add(this.getResources().getString(R.string.natbag));
        adapter.add(this.getResources().getString(R.string.natanya));
        adapter.add(this.getResources().getString(R.string.rishon_lezion));
        adapter.add(this.getResources().getString(R.string.rehovot));
        adapter.add(this.getResources().getString(R.string.tel_aviv));
		adapter.add(this.getResources().getString(R.string.mazkeret_batia));
        adapter.add(this.getResources().getString(R.string.petah_tikva));
        adapter.add(this.getResources().getString(R.string.herzliya));
        adapter.add(this.getResources().getString(R.string.tiberias));
        adapter.add(this.getResources().getString(R.string.oranit));

        // The last entry has adapter index 18, which TaxiList decrements to its case 17.
        adapter.add(this.getResources().getString(R.string.jerusalem));

		// Add list header and footer
		list.addFooterView(new View(CityList.this), null, true);
		// Empty header and footer views are added before setAdapter; the header takes list
		// position 0 and pushes every city one position down in the click callback.
		list.addHeaderView(new View(CityList.this), null, true);

		
		
		list.setAdapter(adapter);
		
		
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping Haifa, the fifth row, gives position 5, which is sent as key 4
                // and decoded by TaxiList as code 3.
                Intent intent = new Intent(CityList.this, TaxiList.class);
                Bundle b = new Bundle();
                b.putInt("key", position-1); // the header view takes position 0

                intent.putExtras(b);

                startActivity(intent);

            }
        });

	}

}
