/*
 * A plain holder of int fields with no methods or constructor logic. Each field starts at zero,
 * the Java default, until something assigns it. The fields are package-private and not final, so
 * any class in this package can read or change them directly. Nothing here synchronizes access.
 */
package com.google.android.gms.internal;

// State shared by the zzai$zz* steps, each of which reads and rewrites these fields.
final class zzai {
    /**
     * All fields are independent ints, and no field's value depends on another within this class.
     */
    int amR, amS, amT, amU, amV, amW, amX, amY, amZ, anA, anB, anC, anD, anE, anF, anG, anH, anI, anJ,
        anK, anL, anM, anN, anO, anP, anQ, anR, anS, anT, anU, anV, anW, anX, anY, anZ, ana, anb, anc,
        and, ane, anf, ang, anh, ani, anj, ank, anl, anm, ann, ano, anp, anq, anr, ans, ant, anu, anv,
        anw, anx, any, anz, aoA, aoB, aoC, aoD, aoE, aoF, aoG, aoH, aoI, aoJ, aoK, aoL, aoM, aoN, aoO,
        aoP, aoQ, aoR, aoS, aoT, aoU, aoV, aoW, aoX, aoY, aoZ, aoa, aob, aoc, aod, aoe, aof, aog, aoh,
        aoi, aoj, aok, aol, aom, aon, aoo, aop, aoq, aor, aos, aot, aou, aov, aow, aox, aoy, aoz, apA,
        apB, apC, apD, apE, apF, apG, apH, apI, apJ, apK, apL, apM, apN, apO, apP, apQ, apR, apS, apT,
        apU, apV, apW, apX, apY, apZ, apa, apb, apc, apd, ape, apf, apg, aph, api, apj, apk, apl, apm,
        apn, apo, app, apq, apr, aps, apt, apu, apv, apw, apx, apy, apz, aqA, aqB, aqC, aqD, aqa, aqb,
        aqc, aqd, aqe, aqf, aqg, aqh, aqi, aqj, aqk, aql, aqm, aqn, aqo, aqp, aqq, aqr, aqs, aqt, aqu,
        aqv, aqw, aqx, aqy, aqz;
}
