/*
 * Shows the taxi services for the city chosen in CityList and opens the dialer for a service when
 * its row is tapped. onCreate decodes the "key" extra into a city code: key 0 becomes 99 for
 * all-country, and any other key is decremented. It then sets the heading and fills the adapter
 * for that code. The click listener decodes the same extra again and uses the tapped row's index
 * to pick position0 through position4, each of which switches on the city code. The row order a
 * city gets in onCreate must therefore match the cases for that code across the positionN methods.
 */
package com.privarex.ofek.taxicounter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class TaxiList extends AppCompatActivity {

	ArrayAdapter<String> adapter;
	/**
	 * Decoded city code once onCreate has run; the click listener keeps its own local copy rather
	 * than reading this field.
	 */
	int value = -1;
	String cityname = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_list);

		// With no extras, value stays -1 before decoding.
		Bundle b = getIntent().getExtras();
		value = -1;
		if (b != null)
			value = b.getInt("key");

		Button btnBack = findViewById(R.id.btnBack);

		TextView textview = findViewById(R.id.textView);
		// OR-ing in UNDERLINE_TEXT_FLAG keeps the heading's existing paint flags and adds an
		// underline.
		textview.setPaintFlags(textview.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TaxiList.this.finish();
			}

		});

		adapter = new ArrayAdapter<String>(this, R.layout.taxi_list_item);

		ListView list = findViewById(R.id.taxilist);

		// Add list header and footer
		list.addFooterView(new View(TaxiList.this), null, true);
		// The empty header sits at list position 0 and the footer follows the last service; both
		// are added before setAdapter, and the click listener subtracts 1 to get an adapter row.
		list.addHeaderView(new View(TaxiList.this), null, true);

		// Example: key 0 (all country) becomes 99, key 1 becomes 0 (Eilat), and key 4 becomes 3
		// (Haifa), following CityList's order.
		if (value == 0) {
			value = 99;
		} else {
			value--;
		}

		// Each case sets the heading and adds the services in the row order the positionN methods
		// expect. A code with no case leaves the heading as laid out and the list empty.
		switch (value) {

		case -1:
			finish();
			break;

		// Eilat
		case 0:
			textview.setText(this.getResources().getString(R.string.eilat));
			// Row 0 of every city is handled by position0, which has a case for each code 0 to 17
			// and for 99.
			adapter.add(this.getResources().getString(R.string.fatal_TAXI));
			break;

		// ashkelon
		case 1:
			textview.setText(this.getResources().getString(R.string.ashkelon));
			adapter.add(this.getResources().getString(R.string.theflag_taxi));
			break;

		// beersheva
		case 2:
			textview.setText(this.getResources().getString(R.string.beersheva));
			adapter.add(this.getResources().getString(
					R.string.tehilamasada_taxi));
			break;

		// haifa
		case 3:
			// Haifa has five rows, more than any other city, so rows 0 to 4 reach case 3 in
			// position0 through position4 respectively.
			textview.setText(this.getResources().getString(R.string.haifa));
			adapter.add(this.getResources().getString(R.string.karmelahoza_taxi));
			adapter.add(this.getResources().getString(R.string.romema_taxi));
			adapter.add(this.getResources().getString(R.string.karmelbeach_taxi));
			adapter.add(this.getResources().getString(R.string.Rakevetkarmelbeach_taxi));
			adapter.add(this.getResources().getString(R.string.my_taxi));
			break;

		// Kfar Yona
		case 4:
			textview.setText(this.getResources().getString(R.string.kfaryona));
			adapter.add(this.getResources().getString(R.string.kfaryona_taxi));
			break;

		// lod
		case 5:
			textview.setText(this.getResources().getString(R.string.lod));
			adapter.add(this.getResources().getString(R.string.lod_taxi));
			adapter.add(this.getResources().getString(R.string.lod6_taxi));
			break;

		// Nestsiona
		case 6:
			textview.setText(this.getResources().getString(R.string.nestsiona));
			adapter.add(this.getResources().getString(R.string.president_taxi));
			break;

		// Natbag
		case 7:
			textview.setText(this.getResources().getString(R.string.natbag));
			// The three rows map to case 7 in position0, position1 and position2, in that order.
			adapter.add(this.getResources().getString(R.string.hayarkon_taxi));
			adapter.add(this.getResources().getString(R.string.ariel_taxi));
			adapter.add(this.getResources().getString(R.string.park_hamada_taxi));
			break;

		// Natanya
		case 8:
			textview.setText(this.getResources().getString(R.string.natanya));
			adapter.add(this.getResources().getString(R.string.gil_taxi));
			// Same service string as Natbag's row 1, and position1 gives case 8 the same event
			// label and number as case 7.
			adapter.add(this.getResources().getString(R.string.ariel_taxi));
			break;

		// Rishon Lezion
		case 9:
			textview.setText(this.getResources().getString(
					R.string.rishon_lezion));
			// Four rows, routed to case 9 in position0 through position3.
			adapter.add(this.getResources()
					.getString(R.string.goldenbeachtaxi));
			adapter.add(this.getResources().getString(R.string.rishon_taxi));
			adapter.add(this.getResources().getString(R.string.malls_taxi));
			adapter.add(this.getResources().getString(R.string.hayekev_taxi));
			break;

		// Rehovot
		case 10:
			textview.setText(this.getResources().getString(R.string.rehovot));
			// Rows map to case 10 in position0, position1 and position2, and row 0 reuses the
			// service that Nes Ziona (code 6) lists, with the same number.
			adapter.add(this.getResources().getString(R.string.president_taxi));
			adapter.add(this.getResources().getString(R.string.park_hamada_taxi));
			adapter.add(this.getResources().getString(R.string.erez_taxi));
			break;

		// Tel Aviv
		case 11:
			textview.setText(this.getResources().getString(R.string.tel_aviv));
			// Four rows, routed to case 11 in position0 through position3.
			adapter.add(this.getResources().getString(R.string.kastel_taxi));
			adapter.add(this.getResources().getString(R.string.newyork_taxi));
			adapter.add(this.getResources().getString(R.string.yafo_taxi));
            adapter.add(this.getResources().getString(R.string.point_taxi));
			break;

		// Mazkeret Batia
		case 12:
			textview.setText(this.getResources().getString(
					R.string.mazkeret_batia));
			// The same service also appears as Rehovot's row 2, and both cases dial the same
			// number.
			adapter.add(this.getResources().getString(R.string.erez_taxi));
			adapter.add(this.getResources().getString(R.string.bilu_taxi));
			break;

		// Petah Tikva
		case 13:
			textview.setText(this.getResources().getString(
					R.string.petah_tikva));
			// Three rows, routed to case 13 in position0, position1 and position2.
			adapter.add(this.getResources().getString(R.string.monitin_taxi));
            adapter.add(this.getResources().getString(R.string.avivim_taxi));
            adapter.add(this.getResources().getString(R.string.hamushava_vip_taxi));

			break;


        // Herzliya
        case 14:
            textview.setText(this.getResources().getString(
                    R.string.herzliya));
            adapter.add(this.getResources().getString(R.string.idan_elbaz_taxi));
            break;


        // Tiberias
        case 15:
            textview.setText(this.getResources().getString(
                    R.string.tiberias));
            adapter.add(this.getResources().getString(R.string.ronen_taxi));
            break;

        // Oranit
        case 16:
            textview.setText(this.getResources().getString(
                    R.string.oranit));
            adapter.add(this.getResources().getString(R.string.dori_taxi));
            break;


        // Jerusalem
        case 17:
            textview.setText(this.getResources().getString(
                    R.string.jerusalem));
            adapter.add(this.getResources().getString(R.string.intercity_taxi));
                       break;


            // All country
        case 99:
            textview.setText(this.getResources().getString(
                    R.string.All_Country));
            // The all-country code 99 has one row, handled only by position0's case 99.
            adapter.add(this.getResources().getString(R.string.itzik_limuzin));
            break;

		}

		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {


                // The extra is read and decoded again here, and this local value hides the field;
                // the two decodings must stay identical or rows will dial another city's numbers.
                Bundle b = TaxiList.this.getIntent().getExtras();
                int value = -1;
                if(b != null)
                    value = b.getInt("key");

                if (value == 0) {
                    value = 99;
                } else {
                    value--;
                }

                // position-1 turns a list position into an adapter row. Example: tapping Haifa's
                // third service gives position 3, row 2, and a call to position2(3). A tap on the
                // header (row -1) or on the footer reaches no dialing case, because each city's
                // footer row lands on default or on a method with no case for that code.
                switch (position-1) {
                case 0:

                    position0(value);
                    break;
                case 1:

                    position1(value);

                    break;
                case 2:

                    position2(value);
                    break;
                case 3:
                    position3(value);

                    break;
                case 4:
                    position4(value);
                    break;
                default:
                    break;
                }
			}
		});

		

	}

    /**
     * Handles row 1; its cases are exactly the codes whose city lists at least two services (3, 5,
     * 7, 8, 9, 10, 11, 12, 13).
     */
    private void position1(int value) {
        switch (value) {

        case -1:
            finish();
            break;

        case 3:
            // Each dialing case sends an analytics event through MainActivity with the fixed
            // second argument "Taxi order" before opening the dialer.
            MainActivity.sendtoanalytics("Romema TAXI Call", "Taxi order");
            dialContactPhone("049999999");

            break;

        case 5:
            MainActivity.sendtoanalytics("Lod 6 Passengers TAXI Call", "Taxi order");
            dialContactPhone("0538006666");
            break;

        case 7:
            MainActivity.sendtoanalytics("Ariel-Airport TAXI Call", "Taxi order");
            dialContactPhone("0778322222");
            break;

        case 8:
            MainActivity.sendtoanalytics("Ariel-Airport TAXI Call", "Taxi order");
            dialContactPhone("0778322222");
            break;

				case 9:
					MainActivity.sendtoanalytics("Rishon TAXI Call", "Taxi order");
					dialContactPhone("*6545");
					break;

				case 10:
					MainActivity.sendtoanalytics("Park Hamada - Rehovot TAXI Call", "Taxi order");
					dialContactPhone("089222930");
					break;

				case 11:
					MainActivity.sendtoanalytics("New York TAXI Call", "Taxi order");
					dialContactPhone("*2527");
					break;

        case 12:
            MainActivity.sendtoanalytics("Bilu TAXI Call", "Taxi order");
            dialContactPhone("089300048");
            break;

				case 13:
					MainActivity.sendtoanalytics("Avivim TAXI Call", "Taxi order");
					dialContactPhone("039233339");
					break;

			}
    }

	/**
	 * Handles row 0, with a case for every city code 0 to 17 and for 99, since each city lists at
	 * least one service.
	 */
	private void position0(int value) {
		switch (value) {

		case -1:
			finish();
			break;


        case 0:
            MainActivity.sendtoanalytics("Fatal TAXI Call", "Taxi order");
            dialContactPhone("086334141");
            break;

        case 1:
            MainActivity.sendtoanalytics("The Flag TAXI Call", "Taxi order");
            dialContactPhone("086711111");
            break;

        case 2:
            MainActivity.sendtoanalytics("Tehila masada TAXI Call", "Taxi order");
            dialContactPhone("086500500");
            break;


        case 3:
            MainActivity.sendtoanalytics("Karmel Ahoza TAXI Call", "Taxi order");
            dialContactPhone("048382727");

            break;

		case 4:
			MainActivity.sendtoanalytics("Kfar yona TAXI Call", "Taxi order");
			dialContactPhone("098665500");
			break;

		case 5:
			MainActivity.sendtoanalytics("Mall TAXI Call", "Taxi order");
			dialContactPhone("1800270100");
			break;

		// Cases 6 and 10 send the same event and number, matching the service string that Nes
		// Ziona and Rehovot share.
		case 6:
			MainActivity.sendtoanalytics("The President TAXI Call", "Taxi order");
			dialContactPhone("089366666");
			break;

		case 7:
			MainActivity.sendtoanalytics("HaYarkon TAXI Call", "Taxi order");
			dialContactPhone("0540000001");
			break;

		case 8:
			MainActivity.sendtoanalytics("Avi TAXI Call", "Taxi order");
			dialContactPhone("0540000002");
			break;

		case 9:
			MainActivity.sendtoanalytics("Golden Beach TAXI Call", "Taxi order");
			dialContactPhone("039444002");
			break;

		case 10:
			MainActivity.sendtoanalytics("The President TAXI Call", "Taxi order");
			dialContactPhone("089366666");
			break;

		case 11:
			MainActivity.sendtoanalytics("Kastel TAXI Call", "Taxi order");
			dialContactPhone("*3242");
			break;

		// Code 12's row 0 and position2's code 10 dial the same number, matching the service
		// string those two cities share.
		case 12:
			MainActivity.sendtoanalytics("Yossi - mazkeret batya TAXI Call", "Taxi order");
			dialContactPhone("0520000003");
			break;

		case 13:
			MainActivity.sendtoanalytics("Monitin TAXI Call", "Taxi order");
			dialContactPhone("039195000");
			break;

        case 14:
            MainActivity.sendtoanalytics("Noam Shalev TAXI Call", "Taxi order");
            dialContactPhone("0500000004");
            break;

        case 15:
            MainActivity.sendtoanalytics("Eli TAXI Call", "Taxi order");
            dialContactPhone("0500000005");
            break;

        case 16:
            MainActivity.sendtoanalytics("Tal TAXI Call", "Taxi order");
            dialContactPhone("0500000006");
            break;

        case 17:
            MainActivity.sendtoanalytics("Intercity TAXI Call", "Taxi order");
            dialContactPhone("029666610");
            break;

        // Reached only from the all-country entry, since key 0 is the only key decoded to 99.
        case 99:
            MainActivity.sendtoanalytics("Benny limuzin TAXI Call", "Taxi order");
            dialContactPhone("0500000007");
            break;
		}
	}

    /**
     * Handles row 3; only the cities with four or more services, Haifa (3), Rishon Lezion (9) and
     * Tel Aviv (11), have a case.
     */
    private void position3(int value) {
        switch (value) {
        case -1:
            finish();
            break;

        case 3:
            MainActivity.sendtoanalytics("Rakevet Karmel Beach TAXI Call", "Taxi order");
            dialContactPhone("048622622");
            break;

        case 9:
            MainActivity.sendtoanalytics("Hayekev TAXI Call", "Taxi order");
            dialContactPhone("039649999");

            break;

            case 11:
                MainActivity.sendtoanalytics("Point TAXI Call", "Taxi order");
                dialContactPhone("0500000008");
                break;

            }
    }

    /**
     * Handles row 4, which only Haifa (code 3) has.
     */
    private void position4(int value) {
        switch (value) {
        case -1:
            finish();
            break;

        case 3:
            MainActivity.sendtoanalytics("My TAXI Call", "Taxi order");
            dialContactPhone("0500000009");
            break;
        }
    }

    /**
     * Handles row 2, for the codes whose city lists at least three services (3, 7, 9, 10, 11, 13).
     */
    private void position2(int value) {
        switch (value) {
        case -1:
            finish();
            break;

        case 3:
            MainActivity.sendtoanalytics("Karmel Beach TAXI Call", "Taxi order");
            dialContactPhone("048550055");

            break;


				case 7:
					// Natbag's row 2 and Rehovot's row 1 (position1, case 10) dial the same
					// number, matching the park_hamada_taxi string both cities list.
					MainActivity.sendtoanalytics("Park Hamada - Natbag TAXI Call", "Taxi order");
					dialContactPhone("089222930");
					break;

				case 9:
					MainActivity.sendtoanalytics("Malls TAXI Call", "Taxi order");
					dialContactPhone("039626090");
					break;

				case 10:
					MainActivity.sendtoanalytics("Yossi - Rehovot TAXI Call", "Taxi order");
					dialContactPhone("0520000003");
					break;

				case 11:
					MainActivity.sendtoanalytics("Yafo TAXI Call", "Taxi order");
					dialContactPhone("*5775");
					break;

        case 13:
            MainActivity.sendtoanalytics("Hamushava vip TAXI Call", "Taxi order");
            dialContactPhone("039370380");
            break;

        }
    }

    /**
     * Uri.fromParts builds an opaque tel: URI from the raw number, including the short codes that
     * start with *. ACTION_DIAL only opens the dialer with the number filled in and places no
     * call.
     */
    private void dialContactPhone(final String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }

}
