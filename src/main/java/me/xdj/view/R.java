package me.xdj.view;

public final class R {

	private R() {}

	/** 
	 * Contains all resources for translatable strings.
	 */
	public static final class string {
	
	
		public static final int app_name = 0x7f0f0026;
		
		private string() {}
	}
	/**
	 * Contains all custom attribute for a set of View.
	 */
	public static final class attr {

	    public static final int msv_contentView = 0x7f0401d9;
	    
	    public static final int msv_emptyView = 0x7f0401da;
	    
	    public static final int msv_failView = 0x7f0401db;
	    
	    public static final int msv_loadingView = 0x7f0401dc;
	    
	    public static final int msv_viewState = 0x7f0401dd;
	    private attr() {}
	}

	/**
	 * Contains all view id for buttons, edittexts and so on..
	 */
	public static final class id {
		
		public static final int content = 0x7f0900c4;
		
		public static final int empty = 0x7f090100;
		
		public static final int fail = 0x7f090146;
		
		public static final int loading = 0x7f09025f;
		    
		private id() {}
	}

	/**
	 * Contains all custom attribute for a set of View.
	 */
	public static final class styleable {

	    public static final int[] msv_SimpleMultiStateView = {
	            0x7f0401d9, 0x7f0401da, 0x7f0401db,
	            0x7f0401dc, 0x7f0401dd
		};
	    
		public static final int msv_SimpleMultiStateView_msv_contentView = 0;
	    
	    public static final int msv_SimpleMultiStateView_msv_emptyView = 1;
	    
	    public static final int msv_SimpleMultiStateView_msv_failView = 2;
	    
	    public static final int msv_SimpleMultiStateView_msv_loadingView = 3;
	    
	    public static final int msv_SimpleMultiStateView_msv_viewState = 4;
	    
	    
	    private styleable() {}
	}

}
