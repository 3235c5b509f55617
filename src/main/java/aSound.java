import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * One sound entry, kept as one line of a sound file:
 * NAME: SAMPLE VOL:n CH:n PIT:n RAD:n P V R N L #a #b
 * Each value is written only when set, each flag letter only when its box is on, and each
 * association as one token behind the marker '#'.
 */
public class aSound{
String			name = "",
			sample = "",
			vol = "",
			ch = "",
			pit = "",
			rad = "";
boolean			p, v, r, n, l;
ArrayList<String>	belong = new ArrayList<String>();


/** reads one line of a sound file */
public void setSound(String line){
	StringTokenizer parser = new StringTokenizer(line);

	name = parser.nextToken();
	if (name.endsWith(":"))
		name = name.substring(0, name.length() - 1);
	while (parser.hasMoreTokens()){
		String temp = parser.nextToken();
		if (temp.startsWith("VOL:"))
			vol = temp.substring(4);
		else if (temp.startsWith("CH:"))
			ch = temp.substring(3);
		else if (temp.startsWith("PIT:"))
			pit = temp.substring(4);
		else if (temp.startsWith("RAD:"))
			rad = temp.substring(4);
		else if (temp.equals("P"))
			p = true;
		else if (temp.equals("V"))
			v = true;
		else if (temp.equals("R"))
			r = true;
		else if (temp.equals("N"))
			n = true;
		else if (temp.equals("L"))
			l = true;
		else if (temp.startsWith("#"))
			belong.add(temp.substring(1));
		else
			sample = temp;
		}// end while
	}// end setSound


/** gives the line back in the form setSound reads */
public String getSound(){
	String toReturn = name + ":" + part("", sample) + part("VOL:", vol) + part("CH:", ch)
		+ part("PIT:", pit) + part("RAD:", rad);

	if (p)
		toReturn += " P";
	if (v)
		toReturn += " V";
	if (r)
		toReturn += " R";
	if (n)
		toReturn += " N";
	if (l)
		toReturn += " L";
	return toReturn + part("", getBelong());
	}// end getSound


/** a value with its label, or nothing when the value is not set */
private String part(String label, String value){
	if (value.equals(""))
		return "";
	return " " + label + value;
	}// end part


/** stores the edited fields; the name and the associations stay */
public void updateNonAss(String sample, String vol, String ch, String pit, String rad,
		boolean p, boolean v, boolean r, boolean n, boolean l){
	this.sample = sample.trim();
	this.vol = vol.trim();
	this.ch = ch.trim();
	this.pit = pit.trim();
	this.rad = rad.trim();
	this.p = p;
	this.v = v;
	this.r = r;
	this.n = n;
	this.l = l;
	}// end updateNonAss


public String getName(){
	return name;
	}// end getName


public String getSample(){
	return sample;
	}// end getSample


public String getVol(){
	return vol;
	}// end getVol


public String getCh(){
	return ch;
	}// end getCh


public String getPit(){
	return pit;
	}// end getPit


public String getRad(){
	return rad;
	}// end getRad


public boolean getP(){
	return p;
	}// end getP


public boolean getV(){
	return v;
	}// end getV


public boolean getR(){
	return r;
	}// end getR


public boolean getN(){
	return n;
	}// end getN


public boolean getL(){
	return l;
	}// end getL


/** the association tokens, each with its marker, space separated */
public String getBelong(){
	String toReturn = "";
	for (int i = 0; i < belong.size(); i++)
		toReturn += "#" + belong.get(i) + " ";
	return toReturn.trim();
	}// end getBelong


public boolean isBelong(String ass){
	return belong.contains(ass);
	}// end isBelong


public void addBelong(String ass){
	belong.add(ass);
	}// end addBelong


public void remBelong(String ass){
	belong.remove(ass);
	}// end remBelong


/** a sound with the general association 'g' belongs everywhere */
public boolean isGeneral(){
	return belong.contains("g");
	}// end isGeneral


/** drops every association but 'g' and 't' */
public void clearBelong(){
	clearEx("g");
	}// end clearBelong


/** drops every association but e, 'g' and 't' */
public void clearEx(String e){
	belong.removeIf(ass -> !ass.equals(e) && !ass.equals("g") && !ass.equals("t"));
	}// end clearEx


}// end class
