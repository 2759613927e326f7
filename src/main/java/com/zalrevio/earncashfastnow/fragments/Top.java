/*
 * Renders a leaderboard screen from the shared list User.leadboard. The top three entries fill the
 * name, picture and coin views, and a TopAdapter is attached to the RecyclerView. A notfound
 * placeholder is shown instead when the list is empty or has five entries or fewer. The static
 * format helper shortens coin totals into a few leading digits plus a magnitude suffix for the
 * podium views.
 */
package com.zalrevio.earncashfastnow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.adapters.TopAdapter;
import com.zalrevio.earncashfastnow.model.User;

public class Top extends Fragment {


    View view;
    TextView firstname, secondname, thirdname, firstcoins, seondcoins, thirdcoins;
    ImageView firstprofile,secondprofile,thirdprofile;
    RecyclerView leadboard;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.top, container, false);

        firstname = view.findViewById(R.id.firstname);
        secondname = view.findViewById(R.id.secondname);
        thirdname = view.findViewById(R.id.thirdname);
        firstprofile = view.findViewById(R.id.firstprofile);
        secondprofile = view.findViewById(R.id.secondprofile);
        thirdprofile = view.findViewById(R.id.thirdprofile);
        firstcoins = view.findViewById(R.id.firstcoins);
        seondcoins = view.findViewById(R.id.secondcoins);
        thirdcoins = view.findViewById(R.id.thirdcoins);

        // An empty list shows the notfound placeholder and leaves the podium views at their layout
        // defaults.
        if (User.leadboard.size() == 0)
        {
            view.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        }
        else {


            // The podium is filled only for lists with more than five entries; with one to five
            // entries, indices 0 to 2 are never read and the same placeholder is shown, so a list
            // of three is treated like an empty one.
            if (User.leadboard.size() > 5) {
                thirdname.setText(User.leadboard.get(2).getName());
                secondname.setText(User.leadboard.get(1).getName());
                firstname.setText(User.leadboard.get(0).getName());
                // Pictures load asynchronously through Glide, bound to the activity, using each
                // entry's getProfile value as the source.
                Glide.with(getActivity()).load(User.leadboard.get(0).getProfile()).into(firstprofile);
                Glide.with(getActivity()).load(User.leadboard.get(1).getProfile()).into(secondprofile);
                Glide.with(getActivity()).load(User.leadboard.get(2).getProfile()).into(thirdprofile);
                thirdcoins.setText(format(User.leadboard.get(2).getPoints()));
                seondcoins.setText(format(User.leadboard.get(1).getPoints()));
                firstcoins.setText(format(User.leadboard.get(0).getPoints()));
                // The RecyclerView is looked up only in this branch, so leadboard stays null
                // whenever the placeholder is shown.
                leadboard = view.findViewById(R.id.leadboard);
                TopAdapter adapter = new TopAdapter(getActivity());
                leadboard.setAdapter(adapter);
            }
            else {
                view.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
            }




        }

        return  view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Indexed by the number of thousands groups minus one: k for 10^3, m for 10^6, up to e for
     * 10^18, which covers every positive long.
     */
    private static final char[] SUFFIXES = { 'k', 'm', 'g', 't', 'p', 'e' };
    // Shortens large numbers, e.g. 1500 -> "1.5k", 25000 -> "25k"
    public static String format(long value) {
        // Anything below 1000, negatives included, is returned unshortened.
        if (value < 1000) return String.valueOf(value);
        String string = String.valueOf(value);
        char[] valueArray = string.toCharArray();

        // index counts the full three-digit groups after the leading group, and length is the
        // digit count of the leading group; for example, 1234567 has 7 digits, giving index 2 and
        // length 1.
        int index = (string.length() - 1) / 3;
        int length = (string.length() - 1) % 3 + 1;

        // Leaves room for the leading digits and the suffix, plus a dot and one decimal only when
        // the leading group is a single digit followed by a non-zero digit.
        int maxLength = length + 1 + (length == 1 && string.charAt(1) != '0' ? 2 : 0);

        char[] result = new char[maxLength];
        System.arraycopy(valueArray, 0, result, 0, length);

        // The extra digit is truncated, not rounded: 1990 gives 1.9k, 1234567 gives 1.2m, and 1050
        // gives 1k because its second digit is 0.
        if (length == 1 && valueArray[1] != '0') {
            result[length++] = '.';
            result[length++] = valueArray[1];
        }

        result[length++] = SUFFIXES[index - 1];

        return new String(result, 0, length);
    }
}
