/*
 * Mutable per-player score record holding a name, a running puan, a tahmin, a cumulative
 * toplam_puan and five per-game entries in oyun_puanlari.
 */
package com.pelteto.fgs.batak;

public class player {

    String name;
    int puan, tahmin, toplam_puan;
    /**
     * Five slots, read and written 1-based through the accessors below.
     */
    int[] oyun_puanlari = new int[5];

    public player(String name, int puan, int toplam_puan) {
        this.name = name;
        this.puan = puan;
        this.toplam_puan = toplam_puan;
    }


    public int getTahmin() {
        return tahmin;
    }

    public void setTahmin(int tahmin) {
        this.tahmin = tahmin;
    }


    /**
     * Index runs from 1 to 5: index 1 reads slot 0 and index 5 reads slot 4, while 0 or 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public int get_oyun_puanlari(int index) {
        return oyun_puanlari[index - 1];
    }

    public void set_oyun_puanlari(int index, int ii) {
        oyun_puanlari[index - 1] = ii;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPuan() {
        return puan;
    }

    public void setPuan(int puan) {
        this.puan = puan;
    }

    public int getToplam_puan() {
        return toplam_puan;
    }

    public void setToplam_puan(int toplam_puan) {
        this.toplam_puan = toplam_puan;
    }

    public void puan_artir() {
        puan++;
    }

    /**
     * Adds the argument to the stored total instead of replacing it, so a negative argument lowers
     * it.
     */
    public void toplam_puan_artir(int toplam_puan) {
        this.toplam_puan = this.toplam_puan + toplam_puan;
    }


}
