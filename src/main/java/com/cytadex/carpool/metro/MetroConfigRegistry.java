/*
 * Holds the fixed list of supported metros, built in code, and looks them up by location or by
 * server id. The single instance is created on the first getInstance call. The constructor adds
 * the three configs in order, and findMetroByLocation returns the first one whose polygon contains
 * the point, so this order decides the result where polygons overlap.
 */
package com.cytadex.carpool.metro;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.cytadex.carpool.R;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;

import java.util.ArrayList;
import java.util.List;

public class MetroConfigRegistry {

    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static MetroConfigRegistry instance;

    private List<Metro> metros = new ArrayList<>();

    private MetroConfigRegistry() {
        metros.add(buildIsraelConfig());
        metros.add(buildRomaConfig());
        metros.add(buildSaoPauloConfig());
    }

    /**
     * LatLngBounds takes the south-west corner first and the north-east corner second.
     */
    private Metro buildIsraelConfig() {
        return Metro.create(
                ServerId.parse("1"),
                "Israel",
                new LatLngBounds(
                        new LatLng(29.402179, 34.171962),
                        new LatLng(33.346751, 35.912460)),
                "ma|rDuuvsEMJeesDjl`AmnzAzk[of}Ahtf@ew_Hq|uCmjs@swZwjf@ow{AsMud@NkLubH{gg@|hCytHrsu@}~H`uSw|Eh_X~}GxsiJ`sjA~gfDxdu@tjqBf__@dnT|hS{mMbjN",
                "IL",
                "+972",
                1,
                R.drawable.flag_israel,
                10,
                true,
                false,
                50,
                false);
    }

    private Metro buildRomaConfig() {
        return Metro.create(
                ServerId.parse("61"),
                "Roma e Lazio",
                new LatLngBounds(
                        new LatLng(41.18839, 11.47576),
                        new LatLng(42.80918, 14.00778)),
                "mrkzFa_vqAE|J_dEfvwAs@`LwZx|CcHn\\uy\\n~gAetLtaP}hFnoHolRbzZ_g\\bkf@a]~Oqys@x|iAu_A|wAc~MrcTkfy@tak@epi@{_EfvGmyRqcC}w_@ujXryD}kPus^b~@amJxqNmDra@icC`}EdPveEarDoNgwE{qA_vD{aCsu@un@wx@ijB{qBum@qqAvs@y}HznDclApvKelIvjQc{BfbCo}DtdAgkBhaBowFbL{{GjiCeRdlCa}Gh~EcDf^wzCwkBeyD}VmoDpSc`BhXylAhdAyZg|HyrQkvPukWeeHk_RetG{{SmsKihJiwEd|BgUuHw@guAhmAgjBzp@e~@yE{jPt~Eo}VlMo^lUiYr|BknBzLsIf}DmgBvx\\~qj@jnYwpOu_Ng|k@lvJybGzuSbid@~pf@{{h@x}Sds\\b~a@q`b@wcGuw[vcGoo_@rj[mha@nk@iQvcEmf@lw@v@plT`tDlUfGrkYnvKvIzD`cB`|@zX~SlRbZhjFpzLpHlVbo@hcDvAdJlvFdpf@hArSjDriE",
                "IT",
                "+39",
                61,
                R.drawable.flag_italy,
                9,
                false,
                true,
                10,
                false);
    }

    private Metro buildSaoPauloConfig() {
        return Metro.create(
                ServerId.parse("242"),
                "S\u00e3o Paulo e Regi\u00e3o Metropolitana",
                new LatLngBounds(
                        new LatLng(-24.048280, -47.196070),
                        new LatLng(-23.222830, -45.768260)),
                "hb{lCbha|Gvh@wjClvAc{@ku@y~EcwDklBi^svFxsUmlMhsAypUk_BuqNopIyuKz_Eeid@bhGmnJthMs`AjpLrcUjoCmwMuoFa|c@zkH}bLdxNzrp@al@bfHlzBb}DlkLgyHntDr~EzyCflQpc@vrGmpGhfOzYnXeHnX}d@}Acl@f{Eh{FkoC`_BmnJfsGzzA?`pL`{CdoSvzAboMnfBthEx_@xrC|jKtqN|bCf|S}~V`yOa{@fbC`{Ub~EjfVpyh@snIxuKuzRygResSsu[wkTq{Jc{@d}LpoLthKssMl`QchPqdNqoF~gB}gAgsEw}EdkCa{BeUo{GdSgpIfr@qsAwdRsxDefB}`Cs_B}ZwyI}_A_oCogCarEkkBquJ}_@imG",
                "BR",
                "+55",
                141,
                R.drawable.flag_brazil,
                7,
                false,
                false,
                10,
                true);
    }

    public static MetroConfigRegistry getInstance() {
        if (instance == null) {
            instance = new MetroConfigRegistry();
        }
        return instance;
    }

    public Metro findMetroByLocation(LatLonE6 location) {
        for (Metro metro : metros) {
            // The polygon string is decoded again on every call for each metro checked, before
            // testing whether the location lies inside it.
            Polylon polylon = Polylon.decode(metro.getBoundingPolygon());
            if (polylon.contains(location)) {
                return metro;
            }
        }

        // A location inside none of the polygons yields null, which callers must handle.
        return null;
    }

    public Metro findMetroById(ServerId metroId) {
        for (Metro metro : metros) {
            // Matches on the ids' values. An id that is not in the list throws
            // IllegalStateException rather than returning null, unlike findMetroByLocation.
            if (metroId.getValue() == metro.getMetroId().getValue()) {
                return metro;
            }
        }

        throw new IllegalStateException("Metro config did not find");
    }

    public List<Metro> getMetros() {
        // Returns the registry's own list, so any change a caller makes to it affects later
        // lookups.
        return metros;
    }
}
