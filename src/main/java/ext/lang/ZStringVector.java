package ext.lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Growable string array. Elements live in data[0..offset], so the size is offset+1 and slots past
 * offset are spare capacity.
 */
public class ZStringVector {
    private String[] data = null;
    private int offset = -1;
    /**
     * Growth step is half the array length plus one. For example, a full 4-slot array grows to 4+3
     * = 7 slots.
     */
    private final static double ratio = 0.5; //space if data.length - offset -1 > 0.5*(offset+1)

    public ZStringVector() {
        data = new String[0];
    }

    public ZStringVector(int size) {
        // Slots are filled with "" rather than null, so getIndex, trim and toString can read them.
        this(size, "");
    }


    public ZStringVector(int size, String initValue) {
        this.assign(size, initValue );
    }

    public ZStringVector(String[] o) {
        this.assign( o );
    }

    /**
     * call toString for each element under o.
     * @param o Object[]
     */
    public ZStringVector( Object[] o,boolean b) {
        // When b is false, o is ignored and the vector starts empty.
        if(b) this.copyArray( o );
        else this.assign(0);
    }

    //////////////asign data//////////////////////

    public void assign(int size) {
        this.data = new String[size];
        this.offset = size -1;
    }
    public void assign(int size, String initValue) {
        this.data = new String[size];
        this.offset = size -1;
        Arrays.fill( this.data, 0,this.offset+1,initValue );
    }

    public void assign( String[] o) {
       // Keeps the caller's array itself, so a set through either side shows in both. main shows
       // this with sv3.
       this.data = o;
       this.offset = o.length -1;
    }
    /**
     * New data array will be created. Values, toString()ed, of input are copied.
     * @param o Object[]
     */
    public void copyArray( Object[] o) {
        this.data = new String[o.length];
        this.offset = o.length-1;
        // A null element throws NullPointerException here.
        for(int i =0; i<o.length;i++ ) this.data[i] = o[i].toString();
   }

   ////////////////////////////////////////////
   /**
    * Use StringTokenizer to divide a String into serverl values.
    * @param str String
    * @param delim String the delimiters
    * @return ZStringVector
    */
    public static ZStringVector split( String str, String delim){
       // Only tokens are kept, and runs of delimiters give no empty values. For example, " abc def
       // \n hi gkl " with " \n" gives 4 values.
       StringTokenizer  st = new StringTokenizer(str, delim );
       int count = st.countTokens();
       ZStringVector ret = new ZStringVector(count);
       ret.offset = count-1;
       for( int i =0 ;i<count; i++){ ret.data[i] = st.nextToken(); }
       return ret;
    }

    ///////////////access data///////////////////

    public String get(int index) {
       return this.data[index];
    }
    /**
     * The "getIndex" function to return the index into this vector for
     * the first arrayValue equal to the argument string. If none are found,
     * return -1.
     * @param str String
     * @return index int -1 or [0,size-1]
     */
    public int getIndex(String str) {
        for( int i =0 ; i <= this.offset; i++ ){
            // A null element before the match throws NullPointerException.
            if(data[i].equals( str ) ) return i;
        }
        return -1;
    }
    public int getSize() { return offset + 1;}

    /**
     * Counts free slots past the size, not the array length. A 7-slot array holding 4 gives 3.
     */
    public int getCapacity() { return data.length - offset-1;}

    public ZStringVector getCopy() {
        ZStringVector  ret = new ZStringVector();
        ret.data = new String[this.data.length];
        ret.offset = this.offset;
        // The whole array is copied, spare slots included, so the copy keeps the same capacity and
        // later sets do not cross over.
        System.arraycopy( this.data, 0, ret.data, 0, this.data.length );

        return ret;
    }
    public String[] toArray(){
        if(this.data.length == this.offset)  return this.data; //nor necessary to new array
        else{
            // data is replaced by an array of exactly getSize() slots, and that internal array is
            // returned. Writes to the result change this vector, as main shows.
            String[] newData = new String[this.offset+1];
            System.arraycopy( this.data, 0, newData, 0,this.offset+1 );
            this.data = newData;
            return this.data;
        }
    }

    public ArrayList toArrayList(){
        ArrayList ret = new ArrayList(this.offset+1);
        for( int i=0 ; i<= this.offset;i++ ) ret.add( i, this.data[i] );
        return ret;
    }

    public TreeSet toTreeSet() {
        TreeSet  ret =  new TreeSet();
        for( int i=0 ; i<= this.offset;i++ ) ret.add( this.data[i] );
        return ret;
    }
    ////
    public String toString(){ return toString(",");}

    public String toString(String delim){
        StringBuffer sb = new StringBuffer();
        // A null element prints as "null". An empty vector gives "".
        for( int i =0;i< offset;i++ )  sb.append( String.valueOf(data[i])+String.valueOf(delim) );
        if( offset >= 0 ) sb.append( data[offset] );//do nto append the last delim
        return sb.toString();
    }
    ////////////////modify data//////////////////////////
    /**
     *
     * The same as std::vector.setvalue
     * @param index into data
     * @param value whose toString() value  will be applied
     */
    public void set(int index, Object value ) {
        // A null value throws NullPointerException.
        this.data[index] = value.toString();
    }
     /**
     *
     * The same as std::vector.push_back
     * @param value String
     */
    public void pushBack(String value) {
        // The array is reallocated only when every slot is in use.
        if ( this.data.length ==  this.offset+1 )
            this.reserve( (int)(ratio*this.data.length)+1 );
        this.data[ ++offset ] = value;
    }

    /**
     *
     * The same as std::vector.pop_back
     *
     * @return the string removed from the end of the vector.
     */
    public String popBack() {
       // When spare slots exceed half the size, data is reallocated to size + (int)(0.5*length)+1
       // slots. Length 10 with size 4 gives 4+6 = 10. An empty vector throws
       // ArrayIndexOutOfBoundsException.
       if( data.length - this.offset - 1 > (int)(ratio * (this.offset +1) )  )
            this.reserve( (int)(ratio*this.data.length)+1 );
       return  this.data[ this.offset-- ];
    }
    public void clear() {
        // Leaves an empty vector, as the no-argument constructor builds it.
        data = new String[0];
        offset = -1;
    }
    public void trim() {
        // Trims in place. A null element throws NullPointerException.
        for( int i =0 ; i<= this.offset; i++ ) this.data[i] = this.data[i].trim();
    }

    /**
     * The same as std::vector.reserve
     * @param space the size to reserve.
     */
    public void reserve(int space){
        // space is added on top of the current size, not used as the total. The first offset+1
        // elements are kept and the new slots are null.
        String[] newData = new String[this.offset+1 + space];
        System.arraycopy( this.data, 0, newData, 0,this.offset+1 );
        this.data = newData;
    }
    public static void main(String args[]) {
        ZStringVector sv = ZStringVector.split( " abc def \n hi gkl "," \n" );
        String[] str = sv.toArray();
        str[1] = "new";
        System.out.println(sv);
        ZStringVector sv2 = new ZStringVector(str,true);
        sv2.set(1,"newAgain");
        System.out.println(sv);
        ZStringVector sv3 = new ZStringVector(str);
        sv3.set(1, "newFromsv3");
        System.out.println(sv);
        ZStringVector sv4 = sv.getCopy();
        sv.set(1, "newnew");
        System.out.println(sv);
        System.out.println(sv4);
        sv.toArrayList();
        sv.toTreeSet();


        System.out.println(sv.getIndex("newnew"));
        sv.clear();
        System.out.println(sv);




   }



}
